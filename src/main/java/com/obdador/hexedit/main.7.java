package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

/**
 * B4A activity holding the hex editor's views. The views are public wrappers and several values
 * are static, so static subs can reach them through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static methods work through. _initvars2 dereferences it on every line, so
	 * it must be set before that method runs.
	 */
	public static main mostCurrent;
	BA activityBA;
    
	/**
	 * Static flags reset on every call to _initvars2: the first to true, the other two to false.
	 */
	public static boolean _dispchangeall;
	public static boolean _dispchangeall2;
	public static boolean _dontchangeall;

/**
 * Containers for the views. _initvars2 adds children to them but never initializes the panels
 * themselves.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _searchtextb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _searchtextt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _replacetextb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _replacetextt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _searchhexb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _searchhext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _replacehexb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _replacehext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _offsetstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _filet = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl4 = null;
public static String _foundv = "";
public static String _positsv = "";
public static String _positev = "";
public anywheresoftware.b4a.objects.LabelWrapper _foundl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _applyb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortb = null;
public anywheresoftware.b4a.objects.LabelWrapper _copyrl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bfirst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _blast = null;
public anywheresoftware.b4a.objects.EditTextWrapper _regnamet = null;
public anywheresoftware.b4a.objects.EditTextWrapper _regkeyt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regbh = null;
/**
 * Rounded-rectangle backgrounds configured in _initvars2; each is attached to at most one view
 * there.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl2 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl3 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl4 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl5 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl6 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl7 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl8 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl9 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl10 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl7a = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl8a = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl9a = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl10a = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl11 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl12 = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbl13 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _nocasecb = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _wildchkbox = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _fourbitchkbox = null;
public anywheresoftware.b4a.objects.LabelWrapper _regnamel = null;
public anywheresoftware.b4a.objects.LabelWrapper _regkeyl = null;

// Creates and styles the search, navigation and registration views and places them on the panels.
public static String  _initvars2() throws Exception{
// Preconditions: mostCurrent must point at the live activity, every wrapper field must already
// hold an object, and the four panels must already be initialized. This static method reaches
// every view through mostCurrent and only calls Initialize on the wrappers; it never creates them.
_dispchangeall = true;
_dispchangeall2 = false;
_dontchangeall = false;
// The second argument is the event prefix, so events from this button go to subs named from
// "bfirst"; changing the string detaches those handlers. Views initialized with an empty prefix,
// such as foundl and the registration labels, raise no events.
mostCurrent._bfirst.Initialize(mostCurrent.activityBA,"bfirst");
mostCurrent._blast.Initialize(mostCurrent.activityBA,"blast");
mostCurrent._bnext.Initialize(mostCurrent.activityBA,"bnext");
mostCurrent._bprev.Initialize(mostCurrent.activityBA,"bprev");
mostCurrent._bfirst.setText(BA.ObjectToCharSequence("<<"));
mostCurrent._blast.setText(BA.ObjectToCharSequence(">>"));
mostCurrent._bnext.setText(BA.ObjectToCharSequence(">"));
mostCurrent._bprev.setText(BA.ObjectToCharSequence("<"));
mostCurrent._bfirst.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._blast.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._bprev.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._bnext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._bfirst.setTextSize(12F);
mostCurrent._blast.setTextSize(12F);
mostCurrent._bnext.setTextSize(12F);
mostCurrent._bprev.setTextSize(12F);
mostCurrent._bfirst.setTextColor(Colors.Yellow);
mostCurrent._blast.setTextColor(Colors.Yellow);
mostCurrent._bnext.setTextColor(Colors.Yellow);
mostCurrent._bprev.setTextColor(Colors.Yellow);
// setColor replaces each navigation button's default background with a flat blue. The other
// buttons get rounded drawables further down instead.
mostCurrent._bfirst.setColor(Colors.Blue);
mostCurrent._blast.setColor(Colors.Blue);
mostCurrent._bnext.setColor(Colors.Blue);
mostCurrent._bprev.setColor(Colors.Blue);
mostCurrent._applyb.Initialize(mostCurrent.activityBA,"applyb");
mostCurrent._abortb.Initialize(mostCurrent.activityBA,"abortb");
mostCurrent._filet.Initialize(mostCurrent.activityBA,"filet");
mostCurrent._copyrl.Initialize(mostCurrent.activityBA,"copyrl");
mostCurrent._filet.setTextColor(Colors.Green);
mostCurrent._copyrl.setTextColor(Colors.Green);
mostCurrent._copyrl.setText(BA.ObjectToCharSequence("Copyright devstudio.example"));
mostCurrent._foundl.Initialize(mostCurrent.activityBA,"");
mostCurrent._positl.Initialize(mostCurrent.activityBA,"positl");
mostCurrent._positl2.Initialize(mostCurrent.activityBA,"positl2");
mostCurrent._positl3.Initialize(mostCurrent.activityBA,"positl3");
mostCurrent._positl4.Initialize(mostCurrent.activityBA,"positl4");
// The four position labels start disabled, and nothing in this method enables them again.
mostCurrent._positl.setEnabled(false);
mostCurrent._positl2.setEnabled(false);
mostCurrent._positl3.setEnabled(false);
mostCurrent._positl4.setEnabled(false);
// These strings are static, so they outlive this activity instance and are reset to these prefixes
// every time this method runs.
_foundv = "Found:";
_positsv = "Start:";
_positev = "End:";
// This literal matches _foundv, set just above; change both together or the label and the stored
// value will disagree.
mostCurrent._foundl.setText(BA.ObjectToCharSequence("Found:"));
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev));
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"));
mostCurrent._positl4.setText(BA.ObjectToCharSequence("Start Offset:"));
mostCurrent._applyb.setText(BA.ObjectToCharSequence("Apply Changes"));
mostCurrent._applyb.setTextColor(Colors.Green);
mostCurrent._abortb.setTextColor(Colors.Red);
mostCurrent._applyb.setTextSize(14F);
mostCurrent._abortb.setTextSize(14F);
mostCurrent._abortb.setText(BA.ObjectToCharSequence("Abort Search"));
// Initialize2 takes fill color, corner radius, border width and border color. Each view gets its
// own drawable instance, because an Android Drawable keeps one set of bounds and state, and views
// of different sizes cannot share one.
mostCurrent._cdbl.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl2.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl3.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl4.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl5.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl6.Initialize2(Colors.Gray,20,10,Colors.Green);
mostCurrent._cdbl7.Initialize2(Colors.Gray,20,10,Colors.Black);
mostCurrent._cdbl8.Initialize2(Colors.Gray,20,10,Colors.Black);
mostCurrent._cdbl9.Initialize2(Colors.Gray,20,10,Colors.Black);
mostCurrent._cdbl10.Initialize2(Colors.Gray,20,10,Colors.Black);
mostCurrent._cdbl7a.Initialize2(Colors.Gray,20,10,Colors.White);
mostCurrent._cdbl8a.Initialize2(Colors.Gray,20,10,Colors.White);
mostCurrent._cdbl9a.Initialize2(Colors.Gray,20,10,Colors.White);
mostCurrent._cdbl10a.Initialize2(Colors.Gray,20,10,Colors.White);
mostCurrent._cdbl11.Initialize2(Colors.Gray,20,10,Colors.Black);
// This one differs from the rest: green fill, corner radius 4, border width 2 and a yellow border.
mostCurrent._cdbl12.Initialize2(Colors.Green,4,2,Colors.Yellow);
mostCurrent._cdbl13.Initialize2(Colors.Gray,20,5,Colors.Black);
mostCurrent._searchtextt.Initialize(mostCurrent.activityBA,"searchtextt");
mostCurrent._replacetextt.Initialize(mostCurrent.activityBA,"replacetextt");
mostCurrent._searchhext.Initialize(mostCurrent.activityBA,"searchhext");
mostCurrent._replacehext.Initialize(mostCurrent.activityBA,"replacehext");
mostCurrent._offsetstart.Initialize(mostCurrent.activityBA,"offsetstart");
mostCurrent._offsetstart.setTextColor(Colors.White);
mostCurrent._searchtextt.setTextColor(Colors.White);
mostCurrent._replacetextt.setTextColor(Colors.Red);
mostCurrent._searchhext.setTextColor(Colors.Yellow);
mostCurrent._replacehext.setTextColor(Colors.Red);
mostCurrent._searchtextt.setBackground(mostCurrent._cdbl.getObject());
mostCurrent._offsetstart.setBackground(mostCurrent._cdbl13.getObject());
mostCurrent._replacetextt.setBackground(mostCurrent._cdbl2.getObject());
mostCurrent._searchhext.setBackground(mostCurrent._cdbl3.getObject());
mostCurrent._replacehext.setBackground(mostCurrent._cdbl4.getObject());
mostCurrent._offsetstart.setTextSize(12F);
mostCurrent._regb.Initialize(mostCurrent.activityBA,"regb");
mostCurrent._regbh.Initialize(mostCurrent.activityBA,"regbh");
mostCurrent._regb.setText(BA.ObjectToCharSequence("Register"));
mostCurrent._regb.setColor(Colors.Blue);
mostCurrent._regb.setTextColor(Colors.Yellow);
mostCurrent._regbh.setText(BA.ObjectToCharSequence("How?"));
mostCurrent._regbh.setColor(Colors.Blue);
mostCurrent._regbh.setTextColor(Colors.Yellow);
mostCurrent._regnamet.Initialize(mostCurrent.activityBA,"regnamet");
mostCurrent._regkeyt.Initialize(mostCurrent.activityBA,"regkeyt");
mostCurrent._regnamel.Initialize(mostCurrent.activityBA,"");
mostCurrent._regkeyl.Initialize(mostCurrent.activityBA,"");
mostCurrent._regnamet.setTextColor(Colors.White);
mostCurrent._regkeyt.setTextColor(Colors.White);
mostCurrent._regnamet.setBackground(mostCurrent._cdbl5.getObject());
mostCurrent._regkeyt.setBackground(mostCurrent._cdbl6.getObject());
mostCurrent._regnamel.setTextColor(Colors.White);
mostCurrent._regkeyl.setTextColor(Colors.White);
mostCurrent._regnamel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._regkeyl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._regnamel.setTextSize(16F);
mostCurrent._regkeyl.setTextSize(16F);
mostCurrent._regnamel.setText(BA.ObjectToCharSequence("Name"));
mostCurrent._regkeyl.setText(BA.ObjectToCharSequence("Key"));
mostCurrent._searchtextb.Initialize(mostCurrent.activityBA,"searchtextb");
mostCurrent._replacetextb.Initialize(mostCurrent.activityBA,"replacetextb");
mostCurrent._searchhexb.Initialize(mostCurrent.activityBA,"searchhexb");
mostCurrent._replacehexb.Initialize(mostCurrent.activityBA,"replacehexb");
mostCurrent._searchtextb.setText(BA.ObjectToCharSequence("Search Text"));
mostCurrent._replacetextb.setText(BA.ObjectToCharSequence("Replace Text"));
mostCurrent._searchhexb.setText(BA.ObjectToCharSequence("Search 8bit Hex"));
mostCurrent._replacehexb.setText(BA.ObjectToCharSequence("Replace 8bit Hex"));
mostCurrent._searchtextb.setTextColor(Colors.White);
mostCurrent._replacetextb.setTextColor(Colors.Green);
mostCurrent._searchhexb.setTextColor(Colors.Yellow);
mostCurrent._replacehexb.setTextColor(Colors.Green);
mostCurrent._abortb2.Initialize(mostCurrent.activityBA,"abortb2");
mostCurrent._abortb2.setText(BA.ObjectToCharSequence("Abort Search"));
mostCurrent._abortb2.setTextColor(Colors.Red);
// Apply starts disabled, so it cannot be pressed until something else enables it.
mostCurrent._applyb.setEnabled(false);
mostCurrent._searchtextb.setBackground(mostCurrent._cdbl7.getObject());
mostCurrent._replacetextb.setBackground(mostCurrent._cdbl8.getObject());
mostCurrent._searchhexb.setBackground(mostCurrent._cdbl9.getObject());
mostCurrent._replacehexb.setBackground(mostCurrent._cdbl10.getObject());
mostCurrent._abortb2.setBackground(mostCurrent._cdbl11.getObject());
mostCurrent._nocasecb.Initialize(mostCurrent.activityBA,"nocasecb");
mostCurrent._nocasecb.setText(BA.ObjectToCharSequence("Case Sensitive Text Search"));
mostCurrent._nocasecb.setTextSize(14F);
mostCurrent._nocasecb.setTextColor(Colors.Yellow);
mostCurrent._wildchkbox.Initialize(mostCurrent.activityBA,"wildchkbox");
mostCurrent._wildchkbox.setText(BA.ObjectToCharSequence("WildCard Replace Off"));
mostCurrent._wildchkbox.setTextSize(14F);
mostCurrent._wildchkbox.setTextColor(Colors.Yellow);
mostCurrent._fourbitchkbox.Initialize(mostCurrent.activityBA,"fourbitchkbox");
mostCurrent._fourbitchkbox.setText(BA.ObjectToCharSequence("4bit Search InActive"));
mostCurrent._fourbitchkbox.setTextSize(14F);
mostCurrent._fourbitchkbox.setTextColor(Colors.Yellow);
mostCurrent._positl.setTextColor(Colors.White);
mostCurrent._positl2.setTextColor(Colors.White);
mostCurrent._positl3.setTextColor(Colors.White);
mostCurrent._positl4.setTextColor(Colors.White);
mostCurrent._foundl.setTextColor(Colors.White);
mostCurrent._positl.setTextSize(12F);
mostCurrent._positl2.setTextSize(12F);
mostCurrent._positl3.setTextSize(12F);
mostCurrent._positl4.setTextSize(12F);
mostCurrent._foundl.setTextSize(12F);
// Every position and size is a percentage of the activity, not of the panel. PerXToCurrent scales
// by activity width and PerYToCurrent by activity height. On a 1080-pixel-wide activity, x 2% is
// about 21 pixels and width 70% is about 756 pixels. A panel smaller than the activity therefore
// clips views placed near its far edge.
mostCurrent._panel2.AddView(mostCurrent._nocasecb.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerXToCurrent(70F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._wildchkbox.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(40F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._fourbitchkbox.getObject(),Common.PerXToCurrent(51F,mostCurrent.activityBA),Common.PerYToCurrent(40F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._abortb2.getObject(),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(78F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
// Each row pairs a field at 4%, 50% wide, with its button at 58%, 30% wide, leaving a 4% gap. Rows
// sit at 10%, 24%, 48% and 62% of the height, each 10% tall. The two checkboxes fill the 40% row
// between the text pairs and the hex pairs.
mostCurrent._panel2.AddView(mostCurrent._searchtextt.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._searchtextb.getObject(),Common.PerXToCurrent(58F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._replacetextt.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(24F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._replacetextb.getObject(),Common.PerXToCurrent(58F,mostCurrent.activityBA),Common.PerYToCurrent(24F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._searchhext.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(48F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._searchhexb.getObject(),Common.PerXToCurrent(58F,mostCurrent.activityBA),Common.PerYToCurrent(48F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._replacehext.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(62F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._replacehexb.getObject(),Common.PerXToCurrent(58F,mostCurrent.activityBA),Common.PerYToCurrent(62F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regnamel.getObject(),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(8F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regkeyl.getObject(),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(32F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regnamet.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(18F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regkeyt.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(38F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(40F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regb.getObject(),Common.PerXToCurrent(15F,mostCurrent.activityBA),Common.PerYToCurrent(85F,mostCurrent.activityBA),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel3.AddView(mostCurrent._regbh.getObject(),Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerYToCurrent(85F,mostCurrent.activityBA),Common.PerXToCurrent(20F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel5.AddView(mostCurrent._copyrl.getObject(),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(0F,mostCurrent.activityBA),Common.PerXToCurrent(80F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._filet.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA),Common.PerXToCurrent(90F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._applyb.getObject(),Common.PerXToCurrent(10F,mostCurrent.activityBA),Common.PerYToCurrent(90F,mostCurrent.activityBA),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._abortb.getObject(),Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerYToCurrent(90F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
// The four navigation buttons are 11% wide and start at 25%, 36%, 46% and 56%. Together they form
// a row from 25% to 67% of the width, above the Apply and Abort row at 90% of the height.
mostCurrent._panel1.AddView(mostCurrent._bfirst.getObject(),Common.PerXToCurrent(25F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._bprev.getObject(),Common.PerXToCurrent(36F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._bnext.getObject(),Common.PerXToCurrent(46F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._blast.getObject(),Common.PerXToCurrent(56F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl.getObject(),Common.PerXToCurrent(2.5F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl2.getObject(),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl3.getObject(),Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerYToCurrent(3F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl4.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(3F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
// Views are drawn in the order they are added, so this field, added after the "Start Offset:"
// label, sits on top of that label's right part. The label spans 4% to 49% of the width and the
// field starts at 23%. Swapping the two AddView calls would hide the field's left edge under the
// label.
mostCurrent._panel1.AddView(mostCurrent._offsetstart.getObject(),Common.PerXToCurrent(23F,mostCurrent.activityBA),Common.PerYToCurrent(2.2F,mostCurrent.activityBA),Common.PerXToCurrent(33.5F,mostCurrent.activityBA),Common.PerYToCurrent(4.5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._foundl.getObject(),Common.PerXToCurrent(64F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
// Called only after every view above is initialized, styled and attached, so any of them it
// touches already exists.
_displaystr();
return "";
}
}
