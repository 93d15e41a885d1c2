var slideMenu = require('ti.nartex.slidemenu');
var window = Ti.UI.createWindow();
window.add(slideMenu.createSlideMenu({
	leftView: Ti.UI.createView({ backgroundColor: '#2e7d32' }),
	centerView: Ti.UI.createView({ backgroundColor: '#fafafa' }),
	rightView: Ti.UI.createView({ backgroundColor: '#1565c0' })
}));
window.open();
