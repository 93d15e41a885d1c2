/*
 * JNI stand-in for the SlideMenu module's native V8 part: it registers the module's generated
 * bindings with the stand-in runtime, as the V8 part registers them with V8.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_ti_nartex_slidemenu_SlidemenuBootstrap_nativeBootstrap(JNIEnv *env, jobject self)
{
	jclass bindings = (*env)->FindClass(env, "ti/nartex/slidemenu/SlideMenuGeneratedBindings");
	if (bindings == NULL) {
		return;
	}
	jmethodID init = (*env)->GetStaticMethodID(env, bindings, "init", "()V");
	if (init != NULL) {
		(*env)->CallStaticVoidMethod(env, bindings, init);
	}
}
