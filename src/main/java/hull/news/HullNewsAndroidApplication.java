/*
 * Bootstraps the application process: after the base Titanium setup it publishes the app metadata,
 * installs the asset decryptor, builds a V8 JavaScript runtime with two native modules attached,
 * starts that runtime, sets the stylesheet and then records descriptive info for the same two
 * modules. The steps are ordered so each object exists before the base class is told about it.
 */
package hull.news;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.admob.AdmobBootstrap;
import ti.nartex.slidemenu.SlidemenuBootstrap;

public final class HullNewsAndroidApplication extends TiApplication
{
  private static final String TAG = "HullNewsAndroidApplication";

  public void onCreate()
  {
    super.onCreate();
    appInfo = new HullNewsAndroidAppInfo(this);
    // appInfo must be assigned before postAppInfo publishes it.
    postAppInfo();
    // Installed before the runtime is created and started.
    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
    V8Runtime runtime = new V8Runtime();
    // Registered before KrollRuntime.init, mapping each JavaScript module id to the bootstrap
    // class that loads it.
    runtime.addExternalModule("ti.admob", AdmobBootstrap.class);
    runtime.addExternalModule("ti.nartex.slidemenu", SlidemenuBootstrap.class);
    KrollRuntime.init(this, runtime);
    stylesheet = new ApplicationStylesheet();
    // stylesheet is assigned before postOnCreate finishes the base setup.
    postOnCreate();
    // Descriptive records only, for the two modules already attached to the runtime above.
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("admob", "ti.admob", "0d005e93-9980-4739-9e41-fd1129c8ff32", "2.1.1", "Titanium Admob module for Android", "Module Author", "Apache License, Version 2.0", "Copyright (c) 2011 by Studio Classics"));
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("SlideMenu", "ti.nartex.slidemenu", "5c8e8481-e74c-41f7-afa1-081052d30863", "1.2", "Left and right slideMenu for Android", "Nartex", "Copyright Nartex", "Nartex"));
  }

  public void verifyCustomModules(TiRootActivity context)
  {
  }
}
