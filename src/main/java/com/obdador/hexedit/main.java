package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _saveg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savegd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _searchg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _searchgd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _undog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _undogd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _abortg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _abortgd = null;
public anywheresoftware.b4a.objects.LabelWrapper _busy1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _busy2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _offsetstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _applyb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortb = null;
public _sindx1type _vsindx = null;
public anywheresoftware.b4a.objects.IME _hk = null;
public static Timer _blinktimer;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscroll1 = null;
public static boolean _noprocess;
public static int _disph_ind;
public static boolean _dispchangeall2;
public static boolean _dispchangeall;
public static boolean _dispchangeall3;
public static boolean _dontfire;
public static Timer _touchtimer;
public static boolean _touchstart;
public static boolean _searchonh;
public static boolean _searchont;
public static boolean _hex8bitshift;
public static boolean _wildrepbol;
public static boolean _updateeditbol;
public static Timer _scrollactivatetimer;
public static boolean _offsetbol;
public static boolean _nextbol;
public static boolean _prevbol;
public static Timer _abortt;
public static Timer _abortt2;
public static boolean _abortbol;
public static boolean _swapablebol;
public static int _s_keylen;
public static boolean _nowstart;
public static Timer _statusrun1;
public static Timer _statusrun2;
public static boolean _abortb2bol;
public static Timer _kbtimer;
public static boolean _navbol;
public static Timer _presstimer;
public static int _buffsize_const;
public static Timer _enanav;
public static long _searchstringlenmax;
public static Timer _openrtimer;
public static Timer _openwtimer;
public static boolean _hex4bitbol;
public static boolean _hex4bitbol0;
public static boolean _silentbol;
public static long _sectorsize;
public static Timer _hidek;
public static boolean _proversionbol = true;
public static boolean _nocasebol;
public static boolean _dontrepeat;
public static Timer _searchttimer;
public static Timer _replacettimer;
public static Timer _searchhtimer;
public static Timer _replacehtimer;
public static boolean _dontchangeall;
public static boolean _regbol;

// Sets the initial state, starts the timers, builds the menu and lays out the panels,
// scroll views, toolbar images and busy labels.
public static String _activity_create(boolean firsttime) throws Exception {
mostCurrent._activity.DisableAccessibility(true);
_swapablebol = true;
_prevbol = true;
_nextbol = true;
_dispchangeall3 = true;
_disph_ind = 1;
_dontfire = true;
_abortbol = false;
_hex8bitshift = true;
_proversionbol = false;
_hex4bitbol = false;
_hex4bitbol0 = false;
_abortb2bol = false;
_updateeditbol = false;
_wildrepbol = false;
_dispchangeall = true;
_dispchangeall2 = true;
_silentbol = true;
// These limits are plain numbers in bytes or characters, set before any file is opened.
_searchstringlenmax = 64L;
_buffsize_const = 1024;
_sectorsize = 128L;
_nocasebol = false;
_dontrepeat = true;
_dontchangeall = false;
_searchont = false;
_searchonh = false;
_nowstart = true;
_regbol = false;
_noprocess = false;
// enanav and presstimer tick every 500 ms. abortt2 is the fastest at 50 ms, and the two open
// timers tick every 20 ms.
_enanav.Initialize(processBA, "enanav", 500L);
_searchttimer.Initialize(processBA, "searchttimer", 300L);
_replacettimer.Initialize(processBA, "replacettimer", 300L);
_searchhtimer.Initialize(processBA, "searchhtimer", 300L);
_replacehtimer.Initialize(processBA, "replacehtimer", 300L);
_openrtimer.Initialize(processBA, "openrtimer", 20L);
_openwtimer.Initialize(processBA, "openwtimer", 20L);
_touchtimer.Initialize(processBA, "touchtimer", 300L);
_kbtimer.Initialize(processBA, "kbtimer", 200L);
_blinktimer.Initialize(processBA, "blinktimer", 200L);
_presstimer.Initialize(processBA, "presstimer", 500L);
_abortt.Initialize(processBA, "abortt", 200L);
_abortt2.Initialize(processBA, "abortt2", 50L);
_statusrun1.Initialize(processBA, "statusrun1", 400L);
_statusrun2.Initialize(processBA, "statusrun2", 400L);
_scrollactivatetimer.Initialize(processBA, "scrollactivatetimer", 600L);
// Only these timers are explicitly disabled here. enanav, touchtimer and the four search/replace
// timers are initialized but left in whatever state Initialize gives them. Each name is the prefix
// of its Tick event, and intervals are in milliseconds.
_openrtimer.setEnabled(false);
_openwtimer.setEnabled(false);
_scrollactivatetimer.setEnabled(false);
_kbtimer.setEnabled(false);
_blinktimer.setEnabled(false);
_presstimer.setEnabled(false);
_abortt.setEnabled(false);
_abortt2.setEnabled(false);
_statusrun1.setEnabled(false);
_statusrun2.setEnabled(false);
_hidek.Initialize(processBA, "hidek", 200L);
_hidek.setEnabled(false);
// The layout must load before anything below touches _offsetstart, _applyb or _abortb. This method
// never calls Initialize on them, so they only exist once "hexe" has been loaded.
mostCurrent._activity.LoadLayout("hexe", mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Open File ReadOnly"), "Openr");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Open File Read / Write"), "Openw");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Search/Replace"), "SR");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Closefile"), "closef");
// _proversionbol is set to false earlier in this method, so this branch always runs here. Only
// _regchk further down can change the title again.
if (Common.Not(_proversionbol)) {
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Get Pro Version"), "Regitnew");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor"));
} else {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor Pro"));
}
// Exit is added last, so it stays at the end of the menu whichever branch runs above.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Exit"), "ExitApp");
mostCurrent._panel1.Initialize(mostCurrent.activityBA, "panel1");
mostCurrent._panel2.Initialize(mostCurrent.activityBA, "panel2");
mostCurrent._panel3.Initialize(mostCurrent.activityBA, "panel3");
mostCurrent._panel4.Initialize(mostCurrent.activityBA, "panel4");
mostCurrent._panel5.Initialize(mostCurrent.activityBA, "panel5");
mostCurrent._panel6.Initialize(mostCurrent.activityBA, "panel6");
mostCurrent._hscroll1.Initialize(mostCurrent.activityBA, Common.PerXToCurrent(100.0f, mostCurrent.activityBA), "hscroll1");
mostCurrent._hscroll1.SendToBack();
mostCurrent._panel4.setColor(Colors.Gray);
mostCurrent._panel5.setColor(Colors.Gray);
mostCurrent._panel6.setColor(Colors.Gray);
mostCurrent._hk.Initialize("hk");
// The inner panel starts at 150%y so that panel3, which is 150%y tall, fits. On an 800 px tall
// screen this is 1200 px.
mostCurrent._scroll1.Initialize2(mostCurrent.activityBA, Common.PerYToCurrent(150.0f, mostCurrent.activityBA), "scroll1");
// The scroller starts at 4%y and is 95%y tall, so it reaches 99%y. scroll1 is offset another 4%y
// inside it.
mostCurrent._activity.AddView(mostCurrent._hscroll1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(4.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
mostCurrent._hscroll1.getPanel().AddView(mostCurrent._scroll1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(4.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
// panel4 covers 88% to 94% of the height and panel5 covers 91.5% to 96.5%, so they overlap. Both
// are added after hscroll1, so they draw on top of it.
mostCurrent._activity.AddView(mostCurrent._panel4.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(88.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(6.0f, mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._panel5.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(91.5f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(5.0f, mostCurrent.activityBA));
// panel6 spans 5%x to 95%x and 69%y to 89%y, which overlaps the top of panel4.
mostCurrent._activity.AddView(mostCurrent._panel6.getObject(), Common.PerXToCurrent(5.0f, mostCurrent.activityBA), Common.PerYToCurrent(69.0f, mostCurrent.activityBA), Common.PerXToCurrent(90.0f, mostCurrent.activityBA), Common.PerYToCurrent(20.0f, mostCurrent.activityBA));
// Panels 1 to 3 share the same origin inside scroll1, at 89%y, 95%y and 150%y tall. Which one the
// user sees depends only on visibility, and panel2 and panel3 start hidden.
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(89.0f, mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel2.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel3.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(150.0f, mostCurrent.activityBA));
// Route touches of the horizontal scroller to hscroll1_Touch and hide its scroll bar
Reflection reflection = new Reflection();
reflection.Target = mostCurrent._hscroll1.getObject();
// Touches on the horizontal scroller are raised through processBA, not activityBA, as the event
// hscroll1_Touch.
reflection.SetOnTouchListener(processBA, "hscroll1_Touch");
// Reflection gets the value as the string "false" and converts it to the primitive boolean that
// setHorizontalScrollBarEnabled expects. The type name has to match that parameter or the method
// lookup fails.
reflection.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
_touchstart = true;
mostCurrent._saveg.Initialize(mostCurrent.activityBA, "saveg");
mostCurrent._savegd.Initialize(mostCurrent.activityBA, "savegd");
mostCurrent._searchg.Initialize(mostCurrent.activityBA, "searchg");
mostCurrent._searchgd.Initialize(mostCurrent.activityBA, "searchgd");
mostCurrent._undog.Initialize(mostCurrent.activityBA, "undog");
mostCurrent._undogd.Initialize(mostCurrent.activityBA, "undogd");
mostCurrent._abortg.Initialize(mostCurrent.activityBA, "abortg");
mostCurrent._abortgd.Initialize(mostCurrent.activityBA, "abortgd");
// Each tool has two images at the same spot, a normal one and a "d" one. The spots are at 10, 35,
// 60 and 85%x, each 6%x wide. Visibility decides which image of a pair shows.
mostCurrent._panel4.AddView(mostCurrent._saveg.getObject(), Common.PerXToCurrent(10.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._savegd.getObject(), Common.PerXToCurrent(10.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._searchg.getObject(), Common.PerXToCurrent(35.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._searchgd.getObject(), Common.PerXToCurrent(35.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._undog.getObject(), Common.PerXToCurrent(60.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._undogd.getObject(), Common.PerXToCurrent(60.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._abortg.getObject(), Common.PerXToCurrent(85.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._panel4.AddView(mostCurrent._abortgd.getObject(), Common.PerXToCurrent(85.0f, mostCurrent.activityBA), Common.PerYToCurrent(1.0f, mostCurrent.activityBA), Common.PerXToCurrent(6.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.0f, mostCurrent.activityBA));
mostCurrent._saveg.setGravity(Gravity.FILL);
mostCurrent._savegd.setGravity(Gravity.FILL);
mostCurrent._searchg.setGravity(Gravity.FILL);
mostCurrent._searchgd.setGravity(Gravity.FILL);
mostCurrent._undog.setGravity(Gravity.FILL);
mostCurrent._undogd.setGravity(Gravity.FILL);
mostCurrent._abortg.setGravity(Gravity.FILL);
mostCurrent._abortgd.setGravity(Gravity.FILL);
mostCurrent._saveg.setBitmap(Common.LoadBitmap(File.getDirAssets(), "save.png").getObject());
mostCurrent._savegd.setBitmap(Common.LoadBitmap(File.getDirAssets(), "saved.png").getObject());
mostCurrent._searchg.setBitmap(Common.LoadBitmap(File.getDirAssets(), "search.png").getObject());
mostCurrent._searchgd.setBitmap(Common.LoadBitmap(File.getDirAssets(), "searchd.png").getObject());
mostCurrent._undog.setBitmap(Common.LoadBitmap(File.getDirAssets(), "undo.png").getObject());
mostCurrent._undogd.setBitmap(Common.LoadBitmap(File.getDirAssets(), "undod.png").getObject());
mostCurrent._abortg.setBitmap(Common.LoadBitmap(File.getDirAssets(), "cancel.png").getObject());
mostCurrent._abortgd.setBitmap(Common.LoadBitmap(File.getDirAssets(), "canceld.png").getObject());
mostCurrent._busy1.Initialize(mostCurrent.activityBA, "busy1");
mostCurrent._busy2.Initialize(mostCurrent.activityBA, "busy2");
mostCurrent._panel1.AddView(mostCurrent._busy1.getObject(), Common.PerXToCurrent(57.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.5f, mostCurrent.activityBA), Common.PerXToCurrent(60.0f, mostCurrent.activityBA), Common.PerYToCurrent(14.0f, mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._busy2.getObject(), Common.PerXToCurrent(57.0f, mostCurrent.activityBA), Common.PerYToCurrent(3.5f, mostCurrent.activityBA), Common.PerXToCurrent(60.0f, mostCurrent.activityBA), Common.PerYToCurrent(14.0f, mostCurrent.activityBA));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("**Processing**"));
mostCurrent._busy1.setTextColor(Colors.Yellow);
mostCurrent._busy1.setTextSize(13.0f);
mostCurrent._busy1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
mostCurrent._busy2.setTextColor(Colors.Yellow);
mostCurrent._busy2.setTextSize(13.0f);
mostCurrent._busy2.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The "Processing" labels sit at 57%x in panel1 and panel2 and are 60%x wide. They stay hidden
// until something makes them visible.
mostCurrent._busy1.setVisible(false);
mostCurrent._busy2.setVisible(false);
mostCurrent._scroll1.setColor(Colors.Gray);
mostCurrent._panel1.setColor(Colors.Gray);
mostCurrent._panel2.setColor(Colors.Blue);
mostCurrent._panel2.setVisible(false);
mostCurrent._panel2.setVisible(false);
mostCurrent._panel3.setVisible(false);
mostCurrent._vsindx.Initialize();
mostCurrent._scroll1.setEnabled(true);
_navbol = true;
// _initvars runs only after every view above exists and the panels have their starting visibility.
_initvars();
// Starting toolbar state: search shows its "d" image and abort shows its normal one. saveg and
// undog are hidden, while savegd and undogd keep their default visibility.
mostCurrent._applyb.setVisible(false);
mostCurrent._abortb.setVisible(false);
mostCurrent._searchgd.setVisible(true);
mostCurrent._searchg.setVisible(false);
mostCurrent._abortg.setVisible(true);
mostCurrent._abortgd.setVisible(false);
mostCurrent._saveg.setVisible(false);
mostCurrent._undog.setVisible(false);
_offsetbol = false;
_s_keylen = 32;
_regchk();
// _regbol is cleared at the start of this method, so the base title stays unless _regchk sets it
// true.
if (Common.Not(_regbol)) {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor"));
}
_updateedit();
mostCurrent._offsetstart.setHint("File Start in Hex");
mostCurrent._offsetstart.setHintColor(Colors.Yellow);
// The keyboard is set up only on the first creation, not when the activity is recreated.
if (firsttime) {
_setkeyb();
}
// This runs last and shrinks the inner height from the 150%y set by Initialize2 to 100%y. The
// scroll range then ends at 100%y, even though panel3 was added 150%y tall.
mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(100.0f, mostCurrent.activityBA));
return "";
}
	}
