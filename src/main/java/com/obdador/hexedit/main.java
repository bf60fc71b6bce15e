/*
 * Runs a hex editor screen on Android. A file picked through the system content chooser is copied
 * into app storage, opened with RandomAccessFile and shown one 128-byte page at a time, as 256
 * hex-digit cells and 128 text cells. Navigation buttons and swipes move the page, each move going
 * through _readfile, _hexfall, _poparrdisp and _displaystr. Text and hex searches and replaces run
 * as resumable state machines that read 1024-byte blocks through _nextblock and record each hit in
 * _searcharr, so earlier hits can be shown again without searching. Replaces write each changed
 * block back and then offer the file to a save-as document picker. Almost all state lives in
 * static fields shared by the event handlers, and flags such as _dispchangeall, _dispchangeall2,
 * _dontchangeall and _dontrepeat stop the code's own writes to text fields from being handled
 * again as user edits.
 */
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
import android.widget.EditText;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import android.widget.ImageView;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;
import anywheresoftware.b4a.phone.Phone;
import android.view.MenuItem;
import anywheresoftware.b4a.BALayout;
import java.lang.ref.WeakReference;
import anywheresoftware.b4a.objects.RuntimePermissions;
import android.content.Intent;
import anywheresoftware.b4a.objects.IntentWrapper;
import java.io.OutputStream;
import anywheresoftware.b4a.keywords.DateTime;

public class main extends Activity implements B4AActivity{
/**
 * The activity instance now shown; the static handlers reach every view through it. onCreate and
 * onResume set it, and the layout and resume callbacks do nothing for an instance that is no
 * longer it.
 */
public static main mostCurrent;
	/**
	 * Process-wide BA: timers, resumable subs, WaitFor events and message boxes run through it, so
	 * it outlives a recreated activity, while activityBA belongs to this instance's views.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

/**
 * panel1 holds the editor page (digit grid, text cells, labels, navigation), panel2 the search and
 * replace form and panel3 the registration form. All three sit at the top of scroll1, and the menu
 * handlers and search code swap their visibility.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
/**
 * Vertical scroller inside hscroll1. Its inner panel is 100%y tall normally and 150%y while a
 * keyboard is up, so the lower rows can be scrolled above the keyboard.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1 = null;
/**
 * Toolbar images come in pairs: the plain name is the active image and the name ending in d the
 * greyed one. Both sit in the same spot on panel4, and the code shows one image of each pair.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _saveg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _savegd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _searchg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _searchgd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _undog = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _undogd = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _abortg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _abortgd = null;
/**
 * "Processing" labels on panel1 and panel2, shown while a search or replace runs and rewritten
 * with its progress in percent.
 */
public anywheresoftware.b4a.objects.LabelWrapper _busy1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _busy2 = null;
/**
 * Start-offset field in hex. Its value is the lowest page navigation goes back to and the place
 * where every new search starts.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _offsetstart = null;
public anywheresoftware.b4a.objects.ButtonWrapper _applyb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _abortb = null;
/**
 * Wildcard text pattern split into literal parts and gaps by _normalisewctextsearch; a maxnum of 0
 * makes _indexof3 do a plain indexOf.
 */
public _sindx1type _vsindx = null;
public anywheresoftware.b4a.objects.IME _hk = null;
/**
 * Toggles the cursor bar of digit cell _disph_ind every 200 ms.
 */
public static anywheresoftware.b4a.objects.Timer _blinktimer = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hscroll1 = null;
public static boolean _noprocess = false;
/**
 * Digit cell 1..256 holding the cursor; the blink timer, the hex keyboard and the digit handlers
 * all work on this cell.
 */
public static int _disph_ind = 0;
/**
 * Re-entry guard: set while a change handler rewrites cells, so the text-changed events those
 * writes raise return at once.
 */
public static boolean _dispchangeall2;
    
	/**
	 * Cleared during bulk updates of the page (_poparrdisp, _dispcolors, _dispcur) so
	 * _disp_textchanged ignores the text changes they cause; _hextext_focuschanged and
	 * _hextext_manual instead act only while it is clear.
	 */
	public static boolean _dispchangeall;
public static boolean _dispchangeall3;
public static boolean _dontfire;
/**
 * 300 ms timer that ends a swipe; see _touchtimer_tick.
 */
public static Timer _touchtimer;
/**
 * True when the next touch on hscroll1 starts a new swipe; _touchtimer_tick sets it again once a
 * swipe is over.
 */
public static boolean _touchstart;
/**
 * Hex search active; the next field is the text search. While either is set, page positions count
 * from _startofsect rather than _startg, and the navigation buttons step between hits instead of
 * pages.
 */
public static boolean _searchonh = false;
public static boolean _searchont = false;
/**
 * When true, hex searches skip matches that start on an odd digit, that is in the middle of a
 * byte.
 */
public static boolean _hex8bitshift;
/**
 * When true, each "?" in a replace pattern keeps the file's own character at that place instead of
 * writing one.
 */
public static boolean _wildrepbol = false;
/**
 * When true, _displaystr also copies the cells into the undo snapshot; _poparrdisp sets it only
 * around its own refresh.
 */
public static boolean _updateeditbol;
public static Timer _scrollactivatetimer;
/**
 * Set when the start-offset field is edited; the next _bfirst_click then drops the stored search
 * hits and shows a toast.
 */
public static boolean _offsetbol;
/**
 * Busy flags of the next and previous buttons: a press that arrives while the last one still runs
 * returns at once.
 */
public static boolean _nextbol;
public static boolean _prevbol = false;
public static Timer _abortt;
public static Timer _abortt2;
/**
 * Set by the abort buttons; the search and replace loops test it after each Sleep and clear it
 * when they stop.
 */
public static boolean _abortbol = false;
/**
 * Navigation allowed. _disableswipe clears it at each _readfile and _enableswipe sets it again
 * when _displaystr ends; swipes and the change handlers check it.
 */
public static boolean _swapablebol = false;
/**
 * Length of each of the two keys at the front of a decoded registration string.
 */
public static int _s_keylen;
public static boolean _nowstart = false;
public static Timer _statusrun1;
public static Timer _statusrun2;
/**
 * While set, edits leave the undo and save images as they are.
 */
public static boolean _abortb2bol;
public static Timer _kbtimer;
public static boolean _navbol;
/**
 * One-shot 500 ms timer that gives the navigation buttons back the blue they lose, turning red,
 * when pressed.
 */
public static anywheresoftware.b4a.objects.Timer _presstimer = null;
/**
 * Block size in bytes for search reads after the first; set to 1024 in _activity_create.
 */
public static int _buffsize_const = 0;
public static Timer _enanav = null;
public static long _searchstringlenmax;
/**
 * One-shot 20 ms timers, started once a file is opened read-only or read/write, that show its
 * first page.
 */
public static anywheresoftware.b4a.objects.Timer _openrtimer ;
public static Timer _openwtimer;
/**
 * Search on hex-digit strings instead of bytes, so a match may start on the second digit of a
 * byte; _hex4bitbol0 holds the chosen setting and hex searches copy it in.
 */
public static boolean _hex4bitbol = false;
public static boolean _hex4bitbol0;
/**
 * Hides the registration message boxes; _regit_click clears it before the form is used.
 */
public static boolean _silentbol;
/**
 * Page size in bytes: one page fills 256 digit cells and 128 text cells. Set to 128 in
 * _activity_create after _globals has zeroed it.
 */
public static long _sectorsize = 0L;
public static Timer _hidek;
    public static boolean _proversionbol = true;
/**
 * Case-insensitive text search: the read buffer and the pattern are both upper-cased before
 * matching.
 */
public static boolean _nocasebol = false;
/**
 * Guard for the offset and replace-hex fields: cleared while their handlers set the field's text,
 * so the change event that write raises is not handled again.
 */
public static boolean _dontrepeat;
/**
 * One-shot timers of the search and replace buttons, fired 300 ms after the press so the pressed
 * background is drawn first.
 */
public static Timer _searchttimer;
public static Timer _replacettimer;
public static Timer _searchhtimer;
public static Timer _replacehtimer;
/**
 * While set, _hextext_textchanged ignores changes and _checkvalid answers false; it is set around
 * the code's own writes to the digit cells.
 */
public static boolean _dontchangeall = false;
/**
 * Full-version flag: writing, replacing and 4-bit search need it.
 */
public static boolean _regbol;

// Sets the initial state, starts the timers, builds the menu and lays out the panels,
// scroll views, toolbar images and busy labels.
public static String _activity_create(boolean firsttime) throws Exception {
mostCurrent._activity.DisableAccessibility(true);
// The flags below open the page with navigation allowed, 8-bit hex matching, no wildcards,
// case-sensitive search and no search active.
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
_searchstringlenmax = 64L;
// 1024-byte search blocks and 128-byte pages. _globals has just set both to 0, so they must be set
// here before any read.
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
// Each timer raises <name>_tick through processBA at its interval in milliseconds. The timer
// objects are created in _process_globals and set up again on each create.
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
// The timers below run only when some handler enables them, and most disable themselves in their
// own tick.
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
mostCurrent._activity.LoadLayout("hexe", mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Open File ReadOnly"), "Openr");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Open File Read / Write"), "Openw");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Search/Replace"), "SR");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Closefile"), "closef");
// With _proversionbol cleared above this branch runs, so the upgrade menu item is added and the
// basic title is used.
if (Common.Not(_proversionbol)) {
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Get Pro Version"), "Regitnew");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor"));
} else {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor Pro"));
}
// Menu event names are lower-cased when the menu is built, so "Openr" reaches _openr_click and
// "ExitApp" _exitapp_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Exit"), "ExitApp");
mostCurrent._panel1.Initialize(mostCurrent.activityBA, "panel1");
mostCurrent._panel2.Initialize(mostCurrent.activityBA, "panel2");
mostCurrent._panel3.Initialize(mostCurrent.activityBA, "panel3");
mostCurrent._panel4.Initialize(mostCurrent.activityBA, "panel4");
mostCurrent._panel5.Initialize(mostCurrent.activityBA, "panel5");
mostCurrent._panel6.Initialize(mostCurrent.activityBA, "panel6");
// The horizontal scroller is 100%x wide and is sent behind the other views, so the toolbar and
// keyboard panels stay on top of it.
mostCurrent._hscroll1.Initialize(mostCurrent.activityBA, Common.PerXToCurrent(100.0f, mostCurrent.activityBA), "hscroll1");
mostCurrent._hscroll1.SendToBack();
mostCurrent._panel4.setColor(Colors.Gray);
mostCurrent._panel5.setColor(Colors.Gray);
mostCurrent._panel6.setColor(Colors.Gray);
mostCurrent._hk.Initialize("hk");
// An inner height of 150%y leaves room to scroll the lower rows above a keyboard; the height is
// set back to 100%y at the end of this method.
mostCurrent._scroll1.Initialize2(mostCurrent.activityBA, Common.PerYToCurrent(150.0f, mostCurrent.activityBA), "scroll1");
mostCurrent._activity.AddView(mostCurrent._hscroll1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(4.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
mostCurrent._hscroll1.getPanel().AddView(mostCurrent._scroll1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(4.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._panel4.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(88.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(6.0f, mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._panel5.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(91.5f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(5.0f, mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._panel6.getObject(), Common.PerXToCurrent(5.0f, mostCurrent.activityBA), Common.PerYToCurrent(69.0f, mostCurrent.activityBA), Common.PerXToCurrent(90.0f, mostCurrent.activityBA), Common.PerYToCurrent(20.0f, mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel1.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(89.0f, mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel2.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(95.0f, mostCurrent.activityBA));
mostCurrent._scroll1.getPanel().AddView(mostCurrent._panel3.getObject(), Common.PerXToCurrent(0.0f, mostCurrent.activityBA), Common.PerYToCurrent(0.0f, mostCurrent.activityBA), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(150.0f, mostCurrent.activityBA));
// Route touches of the horizontal scroller to hscroll1_Touch and hide its scroll bar
Reflection reflection = new Reflection();
reflection.Target = mostCurrent._hscroll1.getObject();
reflection.SetOnTouchListener(processBA, "hscroll1_Touch");
reflection.RunMethod2("setHorizontalScrollBarEnabled", BA.ObjectToString(false), "java.lang.boolean");
_touchstart = true;
// Each toolbar image raises <name>_click; the plain and the d image of a pair are placed in the
// same rectangle below.
mostCurrent._saveg.Initialize(mostCurrent.activityBA, "saveg");
mostCurrent._savegd.Initialize(mostCurrent.activityBA, "savegd");
mostCurrent._searchg.Initialize(mostCurrent.activityBA, "searchg");
mostCurrent._searchgd.Initialize(mostCurrent.activityBA, "searchgd");
mostCurrent._undog.Initialize(mostCurrent.activityBA, "undog");
mostCurrent._undogd.Initialize(mostCurrent.activityBA, "undogd");
mostCurrent._abortg.Initialize(mostCurrent.activityBA, "abortg");
mostCurrent._abortgd.Initialize(mostCurrent.activityBA, "abortgd");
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
// Hidden until a search or replace runs.
mostCurrent._busy1.setVisible(false);
mostCurrent._busy2.setVisible(false);
mostCurrent._scroll1.setColor(Colors.Gray);
mostCurrent._panel1.setColor(Colors.Gray);
mostCurrent._panel2.setColor(Colors.Blue);
mostCurrent._panel2.setVisible(false);
mostCurrent._panel3.setVisible(false);
// An empty pattern index, so searches start as a plain indexOf until _normalisewctextsearch fills
// it.
mostCurrent._vsindx.Initialize();
mostCurrent._scroll1.setEnabled(true);
_navbol = true;
// _initvars builds the 256 digit cells and 128 text cells and then calls _initvars2 for the
// remaining views; every step below relies on those views.
_initvars();
// With no file open, Apply and Abort are hidden and search, save and undo show their greyed image.
mostCurrent._applyb.setVisible(false);
mostCurrent._abortb.setVisible(false);
mostCurrent._searchgd.setVisible(true);
mostCurrent._searchg.setVisible(false);
mostCurrent._abortg.setVisible(true);
mostCurrent._abortgd.setVisible(false);
mostCurrent._saveg.setVisible(false);
mostCurrent._undog.setVisible(false);
_offsetbol = false;
// _regchk decodes the stored key with _decodemsg, which reads _s_keylen, so this has to come
// first.
_s_keylen = 32;
_regchk();
if (Common.Not(_regbol)) {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Obdador Hex Editor"));
}
// The all-zero page becomes the first undo snapshot.
_updateedit();
mostCurrent._offsetstart.setHint("File Start in Hex");
mostCurrent._offsetstart.setHintColor(Colors.Yellow);
// The hex keyboard's views are made only on the first create in this process.
if (firsttime) {
_setkeyb();
}
// No keyboard is up yet, so the page needs no extra room to scroll.
mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(100.0f, mostCurrent.activityBA));
return "";
}
/**
 * Last block read, one character per byte; see _bytes2string for bytes above 127.
 */
public static String _bufferreadstr = "";
/**
 * Number of bytes the last ReadBytes returned. _nextblock zeroes it before reading, so a read past
 * the end of the file leaves 0.
 */
public static int _actualbytesread = 0;
/**
 * Label prefixes "Start:", "End:" and "Found:", set in _initvars2.
 */
public static String _positsv = "";
public static String _positev = "";
public static String _foundv = "";
public static boolean _fileopen = false;
/**
 * Search pattern after cleaning: wildcard escapes removed and, for 8-bit hex, digit pairs turned
 * into characters.
 */
public static String _searchclean = "";
/**
 * Size of the open file in bytes, read when the file is opened.
 */
public static long _rasize = 0L;
/**
 * File position of the block being read, or of the page shown outside a search.
 */
public static long _startg = 0L;
/**
 * File position of the page shown while a search hit is on screen.
 */
public static long _startofsect = 0L;
public static long _startnew;
public static long _endofsect;
/**
 * Hit being shown, counted from 1; _searchitermax is how many hits _searcharr holds. A step with
 * _searchiter above the max asks the search for a new hit, otherwise the stored hit is shown
 * again.
 */
public static long _searchiter = 0L;
/**
 * Offset of the shown hit within its page; -1 once the search has run out of matches.
 */
public static long _founditat_tmp = 0L;
    /**
     * Absolute file position of the furthest hit so far; a later match only counts as new when it
     * lies at or past it.
     */
    public static long _founditat_max;
    /**
     * Offset of the current match within the block being searched, or -1 when there is none.
     */
    public static int _founditat;
/**
 * Digit cell of the hit's first digit, 2*byte+1.
 */
public static int _posithex;
/**
 * Number of digit cells to highlight.
 */
public static double _highlightlength;
public static long _searchitermax = 0L;
public static long _fourbitoffset = 0L;
/**
 * True when the file was opened read/write.
 */
public static boolean _saveable;
/**
 * Byte offset in the page of the hit to highlight.
 */
public static long _positstring;
/**
 * Set once a digit edit is complete; when it is still clear as focus leaves a digit box, the old
 * digit is put back.
 */
public static boolean _writtenbol = false;
/**
 * Page of a new hit: up to one sector cut from the front of _bufferreadstr.
 */
public static String _subbufferreadstr = "";
/**
 * Pattern of the current search run, upper-cased for a case-insensitive text search.
 */
public static String _searchstr_tmp = "";
/**
 * Set when a stored hit's page was reread, so the next new-hit step reads the search block again
 * first.
 */
public static boolean _readhistory = false;

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Writes the page back to the file: it needs the full version and a file opened read/write. While
 * a search hit is shown the page starts at _startofsect, so _manapplys writes there; otherwise
 * _manapply writes at _startg. The written page then becomes the undo snapshot.
 */
public static String  _applyb_click() throws Exception{
if (_regbol==anywheresoftware.b4a.keywords.Common.True) { 
if (_saveable==anywheresoftware.b4a.keywords.Common.True) { 
if (_searchont || _searchonh) { 
_manapplys();
 }else {
_manapply();
 };
_updateedit();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("File is currently opened as read only"),BA.ObjectToCharSequence("Warning"),processBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Full Version required for write access to file"),BA.ObjectToCharSequence("Warning"),processBA);
 };
return "";
}
/**
 * Value of a hex digit from the first character, upper-cased; codes above 64 are taken as letters.
 * "b" gives 66-55 = 11 and "7" gives 55-48 = 7. _poparrdisp uses value+1 to pick the digit's
 * glyph.
 */
public static int  _asciioffset(String _ss) throws Exception{
int _retval = 0;
_retval = 0;
_retval = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_ss.toUpperCase()));
if (_retval>64) { 
_retval = (int) (_retval-55);}
else {
_retval = (int) (_retval-48);};
if (true) return _retval;
return 0;
}
/**
 * First button: goes back to the start offset, or in a search to the first stored hit. The button
 * stays red until _presstimer_tick turns it blue.
 */
public static String  _bfirst_click() throws Exception{
long _n = 0L;
int _j = 0;
_noprocess = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
_readhistory = anywheresoftware.b4a.keywords.Common.False;
// An offset at or past the end of the file is ignored, and _startg keeps its value.
if (_hextodec(mostCurrent._offsetstart.getText())<_rasize) { 
_startnew = _hextodec(mostCurrent._offsetstart.getText());
_startg = _startnew;
// A changed offset drops the stored hits, since they were found from the old start.
if (_offsetbol) { 
_searchiter = (long) (1);
_searchitermax = (long) (0);
_founditat_max = (long) (0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Restart File Read from position="+_cval(mostCurrent._offsetstart.getText(),"",BA.NumberToString(0))),anywheresoftware.b4a.keywords.Common.False);
_offsetbol = anywheresoftware.b4a.keywords.Common.False;
 };
 };
_searchiter = (long) (1);
if (_fileopen) { 
// With hits recorded, _searchiter 1 is not past the max, so _calcstartendsect rereads hit 1's page
// through _dispolddata instead of searching.
if (_searchitermax>0 && (_searchont || _searchonh)) { 
_calcstartendsect(_bufferreadstr);
_poparrdisp(_hexfall(_subbufferreadstr));
_positstring = _founditat_tmp;
if (_positstring>-1) { 
// Byte p of the page starts at digit cell 2p+1: a hit at byte 5 covers digits 11 and 12.
_posithex = (int) ((_positstring*2)+1);
if (_posithex>-1) { 
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
{
// Cells before the match get the plain look back.
final int step16 = 1;
final int limit16 = _posithex;
_j = 1 ;
for (;(step16 > 0 && _j <= limit16) || (step16 < 0 && _j >= limit16) ;_j = ((int)(0 + _j + step16))  ) {
mostCurrent._hextext[_j].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._dispb[_j].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back1.png").getObject());
 }
};
// In 4-bit mode the pattern is already digits, one cell each; otherwise each pattern byte covers
// two cells, so the text "AB" highlights 4 cells.
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_highlightlength = _searchclean.length();
 }else {
_highlightlength = (double) (_searchclean.length()*2);
 };
// highlight the found bytes
{
final int step29 = 1;
// fourbitoffsetiter is 1 when a 4-bit match starts on a byte's second digit and moves the range
// one cell right: posithex 11, length 3 and offset 1 colour cells 12 to 14.
final int limit29 = (int) ((_posithex+_highlightlength-1)+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter);
_j = (int) (_posithex+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter) ;
for (;(step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29) ;_j = ((int)(0 + _j + step29))  ) {
mostCurrent._hextext[_j].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (204)));
mostCurrent._dispb[_j].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
 }
};
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
// Text cells to redden: half the digit count rounded up, so 3 digits give 2 cells.
_dispcolors((int) (anywheresoftware.b4a.keywords.Common.Ceil(_highlightlength/(double)2)));
 };
 };
 }else {
// Outside a search, one page is read from _startg and shown.
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
if (_startg<_sectorsize) { 
_startnew = _sectorsize;};
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
// The end label is the last byte shown: a page at 0x80 with 128 bytes read ends at 0xFF.
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex((_startg+_actualbytesread)-1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv));
 };
 };
try { 
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e37) {
			processBA.setLastException(e37); 
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_searchont || _searchonh)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._disp[(int) (1)].RequestFocus();
 }else {
// Focus first goes to text cell floor(_founditat/8)+1, so offset 20 gives cell 3; when a hit is
// set and a cursor cell exists, the hit's own cell takes focus below.
_n = (long) (anywheresoftware.b4a.keywords.Common.Floor(_founditat/(double)8));
if ((_n+1)>0) { 
mostCurrent._disp[(int) (_n+1)].RequestFocus();
 };
if (_positstring>-1) { 
// The cursor moves to the hit's first digit: 2*positstring+1, shifted by fourbitoffsetiter in a
// hex search, and anything below 1 becomes 1.
if (_disph_ind>0) { 
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.False);
_disph_ind = (int) (_positstring*2+1);
if (_searchonh) { 
_disph_ind = (int) (_posithex+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter);
 };
if (_disph_ind<1) { 
_disph_ind = (int) (1);};
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._disp[(int) (_positstring+1)].RequestFocus();
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv+_formathex(_founditat_max)));
_blinktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Binary text to int, read from the right: "101" gives 1 + 0*2 + 1*4 = 5.
 */
public static int  _bintodec(String _ss) throws Exception{
int _retval = 0;
int _i = 0;
int _power = 0;
long _valx = 0L;
long _digit = 0L;
String _upper = "";
_upper = _ss.toUpperCase();
_i = _upper.length()-1;
_power = 0;
while (_i>=0) {
_digit = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_substringall(_upper,_i,(int) (1))));
// any character other than 0 or 1 makes the whole value 0
if (_digit<48 || _digit>49) { 
_valx = (long) (0);
break;
 };
_valx = (long) (_valx+(_digit-48)*anywheresoftware.b4a.keywords.Common.Power(2,_power));
_i = _i-1;
_power = _power+1;
}
_retval = (int) (_valx);
if (true) return _retval;
return 0;
}
/**
 * Goes through _bintodec, so text that is not binary gives "0".
 */
public static String  _bintohex(String _ss) throws Exception{
String _retval = "";
_retval = "";
_retval = _decint2hex(_bintodec(_ss));
if (true) return _retval;
return "";
}
/**
 * Same as _bintohex, in octal.
 */
public static String  _bintooct(String _ss) throws Exception{
String _retval = "";
_retval = "";
_retval = _decint2oct(_bintodec(_ss));
if (true) return _retval;
return "";
}
/**
 * Last button: in a search it shows the last stored hit; otherwise the last whole page, counted in
 * pages from the start offset.
 */
public static String  _blast_click() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.False;
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gbutt = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._gbutt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_fileopen) { 
// _searchiter equal to the max is not past it, so _searchstring shows the stored hit without
// searching.
_searchiter = _searchitermax;
if (_searchont) { 
if (_searchitermax>0) { 
_searchstring(_searchclean);};
 }else if(_searchonh) { 
if (_searchitermax>0) { 
_searchhex(_searchclean);};
 }else {
long _offset = _hextodec(mostCurrent._offsetstart.getText());
// start of the last whole sector, counted from the start offset
if (_offset<_rasize) { 
// With 1000 bytes, offset 0 and 128-byte pages this is 7*128 = 896, showing bytes 896 to 999; an
// offset of 0x10 gives floor(984/128)*128+16 = 912.
_startg = (long) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._ra.getSize()-_offset)/(double)_sectorsize)*_sectorsize+_offset);
 }else {
_startg = (long) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._ra.getSize())/(double)_sectorsize)*_sectorsize);
 };
// When the size is a whole number of pages, for example 1024, the formula lands on the end itself,
// so the page steps back one to 896.
if ((_startg==mostCurrent._ra.getSize()) && mostCurrent._ra.getSize()>0) { 
_startg = (long) (_startg-_sectorsize);};
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex((_startg+_actualbytesread)-1)));
 };
 };
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_searchont || _searchonh)==anywheresoftware.b4a.keywords.Common.True && _founditat>=0) { 
mostCurrent._disp[(int) (_founditat+1)].RequestFocus();
 }else {
mostCurrent._disp[(int) (1)].RequestFocus();
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Blinks the cursor by flipping the visibility of digit _disph_ind's bar.
 */
public static String  _blinktimer_tick() throws Exception{
if (mostCurrent._dispc[_disph_ind].getVisible()) { 
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Next button: in a search it steps to the next hit, which _searchstring looks for unless it is
 * already stored; otherwise it moves one page on.
 */
public static String  _bnext_click() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.False;
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
if (_nextbol==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_nextbol = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
if (_fileopen) { 
// If the search finds nothing more, ResumableSub_searchstring sets _searchiter back to the max.
_searchiter = (long) (_searchiter+1);
if (_searchont) { 
_searchstring(_searchclean);
 }else if(_searchonh) { 
_searchhex(_searchclean);
 }else {
long _m = 0L;
_m = _startg;
_startg = (long) (_startg+_sectorsize);
// At the end of the file the step is undone: _startg and _searchiter go back and the page stays as
// it is.
if (_rasize>_startg) { 
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(_startg+_actualbytesread-1)));
 }else {
_searchiter = (long) (_searchiter-1);
_startg = _m;
 };
 };
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Text cell _founditat+1 is the hit's own byte.
if ((_searchont || _searchonh)==anywheresoftware.b4a.keywords.Common.True && _founditat>=0) { 
mostCurrent._disp[(int) (_founditat+1)].RequestFocus();
 }else {
mostCurrent._disp[(int) (1)].RequestFocus();
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_nextbol = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Like _bnext_click, but the page moves by one byte, whatever the search state.
 */
public static String  _bnext_slide() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.False;
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
if (_nextbol==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_nextbol = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
if (_fileopen) { 
_searchiter = (long) (_searchiter+1);
long _m = 0L;
_m = _startg;
_startg = (long) (_startg+1);
if (_rasize>_startg) { 
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(_startg+_actualbytesread-1)));
 }else {
_searchiter = (long) (_searchiter-1);
_startg = _m;
 };
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_searchont || _searchonh)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._disp[(int) (1)].RequestFocus();
 }else {
mostCurrent._disp[(int) (_founditat+1)].RequestFocus();
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_nextbol = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Runs as a resumable sub, since it sleeps to let the pressed colour show before the read.
 */
public static void  _bprev_click() throws Exception{
ResumableSub_bprev_click rsub = new ResumableSub_bprev_click(null);
rsub.resume(processBA, null);
}
/**
 * Like the previous button, but moves one byte back and never below the start offset; it steps a
 * byte even during a search.
 */
public static String  _bprev_slide() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.True;
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
if (_prevbol==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_prevbol = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_fileopen) { 
_searchiter = (long) (_searchiter-1);
if (_searchiter<1) { 
_searchiter = (long) (1);};
// Stepping back stops at the offset: from 0x41 with offset 0x40 it goes to 0x40, and any _startg
// at or below the offset is set to it.
if (_startg>=1 && _startg>_hextodec(mostCurrent._offsetstart.getText())) { 
_startg = (long) (_startg-1);
 }else {
_startg = _hextodec(mostCurrent._offsetstart.getText());
 };
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex((_startg+_actualbytesread)-1)));
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((_searchont || _searchonh)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._disp[(int) (1)].RequestFocus();
 }else {
mostCurrent._disp[(int) (_founditat+1)].RequestFocus();
 };
mostCurrent._disp[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_prevbol = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Characters of _bufz from index _start to the end, one character per byte.
 */
public static String  _buf2str(byte[] _bufz,int _start) throws Exception{
String _retval = "";
int _i = 0;
_retval = "";
{
final int step2 = 1;
final int limit2 = (int) (_bufz.length-1);
_i = _start ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_retval = _retval+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_bufz[_i]));
 }
};
if (true) return _retval;
return "";
}
public static String  _bytes2string(byte[] _bb,long _asize) throws Exception{
String _ss = "";
long _i = 0L;
_ss = "";
{
final int step2 = 1;
final long limit2 = (long) (_asize-1);
_i = (long) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((long)(0 + _i + step2))  ) {
_ss = _ss+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_bb[(int) (_i)]));
 }
};
if (true) return _ss;
return "";
}
/**
 * For a new hit (_searchiter past the max) it works out the page to show and records it in
 * _searcharr; otherwise it rereads a stored hit's page.
 */
public static String  _calcstartendsect(String _s) throws Exception{
if (_searchiter>_searchitermax) { 
// The page is the sector holding the hit: a hit at 300 with 128-byte pages gives page 256 and
// offset 44.
_startofsect = (long) (anywheresoftware.b4a.keywords.Common.Floor(_founditat_max/(double)_sectorsize)*_sectorsize);
_founditat_tmp = (long) (_founditat_max-_startofsect);
// move the window forward when the match runs past the 128-byte block
if (_founditat_tmp+_searchstr_tmp.length()-1>_sectorsize-1) { 
// A hit at 250 of length 10 gives page 128, offset 122 and last byte 131; the page moves on by
// 122+10-128 = 4 to 132, offset 118, so the match ends on the page's last byte.
_startofsect = (long) (_startofsect+(_founditat_tmp+_searchstr_tmp.length()-_sectorsize));
_founditat_tmp = (long) (_founditat_tmp-((_founditat_tmp+_searchstr_tmp.length()-_sectorsize)));
 };
_founditat = (int) (_founditat_tmp);
_startg = _startofsect;
// A whole block is read from the page start, so the buffers line up with the page, which is the
// block's first sector.
_readfile((int) (0),_buffsize_const,_startg,_buffsize_const);
_startnew = (long) (_startg+_actualbytesread);
_endofsect = (long) (_startofsect+_min2(_bufferreadstr.length(),_sectorsize)-1);
// The shown page stops at the end of the file: with 40 bytes left the page is 40 bytes long.
_subbufferreadstr = _substringall(_bufferreadstr,(int) (0),(int) (_min2(_sectorsize,_rasize-_startofsect)));
// Records go at index 1 upward; index 0 is not used.
_searchitermax = (long) (_searchitermax+1);
mostCurrent._searcharr[(int) (_searchitermax)].fourbitoffsetiter = _fourbitoffset;
mostCurrent._searcharr[(int) (_searchitermax)].foundit = _founditat_tmp;
mostCurrent._searcharr[(int) (_searchitermax)].founditmax = _founditat_max;
mostCurrent._searcharr[(int) (_searchitermax)].start1 = _startofsect;
mostCurrent._searcharr[(int) (_searchitermax)].end1 = _endofsect;
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].start1)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].end1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].founditmax)));
 }else {
_dispolddata();
 };
return "";
}
/**
 * Older page rule: the page ends where the buffer ends when less than a page follows the match,
 * and begins at the match otherwise.
 */
public static String  _calcstartendsectold(String _s) throws Exception{
long _testfound = 0L;
if (_searchiter>_searchitermax) { 
// Bytes in the buffer after the match's last byte.
_testfound = (long) ((_startnew-_startg)-(_founditat_max-_startg+_searchstr_tmp.length()-1));
if (_testfound<_sectorsize) { 
_startofsect = (long) (_startnew-_sectorsize);
if (_startofsect<0) { 
_startofsect = (long) (0);
 };
_endofsect = (long) (_startofsect+_min2(_sectorsize,_rasize-_startofsect+1)-1);
_founditat_tmp = (long) (_founditat_max-_startofsect);
_subbufferreadstr = _substringall(_s,(int) (_s.length()-anywheresoftware.b4a.keywords.Common.Min(_s.length(),_sectorsize)),(int) (anywheresoftware.b4a.keywords.Common.Min(_s.length(),_sectorsize)));
 }else {
_startofsect = _founditat_max;
_founditat_tmp = (long) (0);
_endofsect = (long) (_startofsect+anywheresoftware.b4a.keywords.Common.Min(_s.length()-(_founditat_max-_startg),_sectorsize)-1);
_subbufferreadstr = _substringall(_s,(int) (_founditat_max-_startg),(int) (anywheresoftware.b4a.keywords.Common.Min(_s.length()-(_founditat_max-_startg),_sectorsize)));
};
_searchitermax = (long) (_searchitermax+1);
mostCurrent._searcharr[(int) (_searchitermax)].foundit = _founditat_tmp;
mostCurrent._searcharr[(int) (_searchitermax)].founditmax = _founditat_max;
mostCurrent._searcharr[(int) (_searchitermax)].start1 = _startofsect;
mostCurrent._searcharr[(int) (_searchitermax)].end1 = _endofsect;
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].start1)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].end1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv+_formathex(mostCurrent._searcharr[(int) (_searchitermax)].founditmax)));
 }else {
_dispolddata();
 };
return "";
}
/**
 * Rounds to the nearest int.
 */
public static int  _cdbl2int(double _n) throws Exception{
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Round(_n));
return 0;
}
public static String  _cdstr(double _n) throws Exception{
if (true) return BA.NumberToString(_n)+"";
return "";
}
/**
 * True when every character is 0-9, A-F in either case, or "?"; empty text gives true.
 */
public static boolean  _checkhexvalidchar(String _ss) throws Exception{
boolean _retval = false;
int _i = 0;
int _code = 0;
// valid characters are 0-9, A-F and '?'
_retval = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
_code = 0;
{
final int step3 = 1;
final int limit3 = (int) (_ss.length()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_code = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_substringall(_ss.toUpperCase(),_i,(int) (1))));
if (anywheresoftware.b4a.keywords.Common.Not((_code>=48 && _code<=57) || (_code>=65 && _code<=70) || _code==63)) { 
_retval = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (true) return _retval;
return false;
}
	/**
	 * Date part of the last decoded registration string, its first 8 characters, compared as a
	 * yyyyMMdd number.
	 */
	public static String _datetmp = "";
	/**
	 * Path of the file copy that save-as is offered after a replace.
	 */
	public static String _filenamesavedpath = "";
/**
 * Text cell 1..128 tapped or focused last.
 */
public static int _globaldispind = 0;
	/**
	 * Second key taken from a decoded registration string.
	 */
	public static String _mask_key = "";
	/**
	 * Set by _openwtimer_tick; a replace runs only when this and _saveable are both set.
	 */
	public static boolean _writeable;
/**
 * Label with the file's name and size.
 */
public anywheresoftware.b4a.objects.LabelWrapper _filet = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl3 = null;
/**
 * Glyphs of the digits 0 to F at indexes 1 to 16; a digit cell copies its bitmap from here.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispchars = null;
/**
 * Per digit cell 1..256: the glyph image (_disph), the background (_dispb), the cursor bar
 * (_dispc) and a hidden edit box holding the digit (_hextext). Index 0 is not used.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _disph = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispc = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _hextext = null;
/**
 * Text cells 1..128, one per byte of the page; cell n shows digit cells 2n-1 and 2n.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _disp = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
/**
 * Result of the content chooser, with the display name added as RealName.
 */
public static class _loadresult{
public boolean IsInitialized;
public String Dir;
public String filename;
public String RealName;
public long Size;
public long Modified;
public String MimeType;
public boolean Success;
public void Initialize() {
IsInitialized = true;
Dir = "";
filename = "";
RealName = "";
Size = 0L;
Modified = 0L;
MimeType = "";
Success = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

	/**
	 * Sleeps _timing ms, then raises DelayComplete through CallSubDelayed; _pauseit waits for that
	 * event.
	 */
	public static class ResumableSub_delayer extends BA.ResumableSub {
		public ResumableSub_delayer(main parent, long timing) {
			this.parent = parent;
			_timing = timing;
		}

		main parent;
		long _timing;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					// Sleep saves this sub and resumes it with state 1 once the delay is over.
					case 0:
						this.state = -1;
						Common.Sleep(mostCurrent.activityBA, this, (int) (_timing));
						this.state = 1;
						return;

					case 1:
						this.state = -1;
						Common.CallSubDelayed(processBA, main.getObject(), "DelayComplete");
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * True when every character's code lies between charminvalue and charmaxvalue inclusive; empty
	 * text gives true.
	 */
	public static boolean _checkvalid(String sentxt, int charminvalue, int charmaxvalue) throws Exception {
		boolean bolresult = false;
		int i = 0;
		if (Common.Not(_dontchangeall)) {
			// disable the change events while checking
			_dontchangeall = true;
			bolresult = true;
			// each character must lie within the given range
			for (i = 0; i < sentxt.length(); i++) {
				// once invalid, the rest is not tested
				if (bolresult) {
					bolresult = (Common.Asc(BA.ObjectToChar(_substringall(sentxt, i, 1))) >= charminvalue
							&& Common.Asc(BA.ObjectToChar(_substringall(sentxt, i, 1))) <= charmaxvalue);
				}
			}
			// enable the change events again
			_dontchangeall = false;
		} else {
			// A call made while another check or a bulk write holds _dontchangeall answers false.
			bolresult = false;
		}
		return bolresult;
	}

	/**
	 * True for empty text or text of hex digits only, in either case: "3f" passes and "3g" does
	 * not.
	 */
	public static boolean _checkvalidhex(String thisstr) throws Exception {
		int i = 0;
		int v = 0;
		boolean bolresult = true;
		if ((thisstr).equals("") == false) {
			for (i = 0; i < thisstr.length() && bolresult; i++) {
				v = Common.Asc(BA.ObjectToChar(_substringall(thisstr.toUpperCase(), i, 1)));
				// only '0'-'9' or 'A'-'F'
				if (Common.Not(((v >= 48 && v <= 57)
						|| (v >= 65 && v <= 70)))) {
					bolresult = false;
				}
			}
		} else {
			bolresult = true;
		}
		return bolresult;
	}

	/**
	 * Same as _checkvalidhex, with "?" allowed while wildcard replace is on; empty text gives
	 * true.
	 */
	public static boolean _checkvalidhex2(String thisstr) throws Exception {
		int i = 0;
		int v = 0;
		boolean bolresult = false;
		if ((thisstr).equals("") == false) {
			bolresult = true;
			for (i = 0; i < thisstr.length() && bolresult; i++) {
				v = Common.Asc(BA.ObjectToChar(_substringall(thisstr.toUpperCase(), i, 1)));
				// '0'-'9', 'A'-'F', or '?' when wildcards are on
				if (Common
						.Not(((v >= 48 && v <= 57)
								|| (v >= 65 && v <= 70)
								|| (v == 63 && _wildrepbol)))) {
					bolresult = false;
				}
			}
		} else {
			bolresult = true;
		}
		return bolresult;
	}

	/**
	 * Parses as a double and truncates: "12.9" gives 12, and text that is not a number throws.
	 */
	public static int _cint(String strtmp) throws Exception {
		return (int) (Double.parseDouble(strtmp));
	}

	/**
	 * Every non-digit is dropped, including sign and decimal point. "-1.5" gives 15, "12a3"
	 * gives 123 and text without digits gives 0.
	 */
	public static int _cint2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			for (i = 0; i < thison.length(); i++) {
				// keep digits only
				if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
						&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
					tmp = tmp + _substringall(thison, i, 1);
				}
			}
		} else {
			tmp = "0";
		}
		if (tmp.equals("")) {
			tmp = "0";
		}
		return _cint(tmp);
	}

	/**
	 * Strips wildcards that cannot stand at the ends of a pattern: "??AB??" gives "AB" and a lone
	 * "?" gives "". A trailing "?" stays when "/", its escape, comes before it, so "AB/?" is kept
	 * as it is.
	 */
	public static String _clearbadqm(String thison) throws Exception {
		boolean bolres = false;
		int i = 0;
		// strip leading question marks
		while (Common.Not(bolres) && (thison).length() > 0) {
			if ((_substringall(thison, 0, 1)).equals("?")) {
				if (thison.length() > 1) {
					thison = _substringall(thison, 1, 0);
				} else {
					thison = "";
				}
			} else {
				bolres = true;
			}
		}
		i = thison.length();
		bolres = false;
		// strip trailing question marks unless preceded by '/'
		while (Common.Not(bolres) && i > 0) {
			if ((_substringall(thison, i - 1, 1)).equals("?")) {
				if (thison.length() > 1) {
					// i moves to the character before the trailing "?".
					i += -2;
					if (((_substringall(thison, i, 1)).equals("/")) == false) {
						thison = _substringall(thison, 0, i + 1);
					} else {
						bolres = true;
					}
				} else {
					thison = "";
				}
				i = thison.length();
			} else {
				bolres = true;
			}
		}
		return thison;
	}

	/**
	 * Trims, treats blank text as 0, parses as a double and truncates.
	 */
	public static long _clng(String thisnum) throws Exception {
		thisnum = thisnum.trim();
		if ((thisnum).equals("")) {
			thisnum = "0";
		}
		return (long) (Double.parseDouble(thisnum));
	}

	/**
	 * Same digit filter as _cint2; text without digits gives 0 through _clng.
	 */
	public static long _clng2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			for (i = 0; i < thison.length(); i++) {
				// keep digits only
				if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
						&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
					tmp = tmp + _substringall(thison, i, 1);
				}
			}
		} else {
			tmp = "0";
		}
		return _clng(tmp);
	}

	public static String _clng2str(long num) throws Exception {
		return BA.NumberToString(num);
	}

	/**
	 * Closes the file and resets the page to zeros; a failing Close is only recorded, as no file
	 * may be open.
	 */
	public static String _closef_click() throws Exception {
		int i = 0;
		_hidekb();
		_filenamesavedpath = "";
		mostCurrent._searchg.setVisible(false);
		mostCurrent._searchgd.setVisible(true);
		_writeable = false;
		mostCurrent._applyb.setEnabled(false);
		_dispchangeall = false;
		try {
			mostCurrent._ra.Close();
		} catch (Exception e9) {
			processBA.setLastException(e9);
			_fileopen = false;
		}
		// no file
		_fileopen = false;
		// all the edit boxes
		// The boxes are indexed 1..256, so these arrays need at least 257 slots.
		for (i = 1; i <= 256; i++) {
			// ignore the change events
			_dontchangeall = true;
			mostCurrent._hextext[i].setColor(Common.Colors.Blue);
			mostCurrent._dispb[i].SetBackgroundImageNew(
					Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
			// _dispchars[1] is the glyph of 0.
			mostCurrent._disph[i].setBitmap(mostCurrent._dispchars[1].getBitmap());
			mostCurrent._hextext[i].setText(BA.ObjectToCharSequence("0"));
		}
		mostCurrent._filet.setText(BA.ObjectToCharSequence(""));
		// _displaystr redraws the text cells from the zero digits and allows navigation again.
		_displaystr();
		// allow the events again
		_dispchangeall = true;
		// beginning of a file
		_startofsect = 0L;
		_startg = _startofsect;
		// move to the first position
		mostCurrent._disp[1].RequestFocus();
		mostCurrent._disp[1].setSelectionStart(0);
		// The cleared page becomes the new undo baseline.
		_updateedit();
		return "";
	}

	public static int _cobjectint(Object obj) throws Exception {
		return (int) BA.ObjectToNumber(obj);
	}

	public static byte[] _convertstr2bufftmp(String txt) throws Exception {
		int i = 0;
		byte[] tmp = new byte[txt.length()];
		// one byte per character
		for (i = 0; i < txt.length(); i++) {
			tmp[i] = (byte) (Common.Asc(BA.ObjectToChar(_substringall(txt, i, 1))));
		}
		return tmp;
	}

	public static int _convertutf82ansi(String firstchar) throws Exception {
		String tmp = "";

		tmp = Common.Bit.ToHexString(Common.Asc(BA.ObjectToChar(firstchar))).toUpperCase();
		if (tmp.length() == 1) {
			tmp = "0" + tmp;
		}
		// keep the low byte only
		return _hextodec(_substringall(tmp, tmp.length() - 2, 1) + _substringall(tmp, tmp.length() - 1, 1));
	}

	public static main._loadresult _createloadresult(boolean success, String dir, String filename) throws Exception {
		main._loadresult r = new main._loadresult();
		r.Initialize();
		r.Success = success;
		r.Dir = dir;
		r.filename = filename;
		return r;
	}

	/**
	 * Colours the text of an 8-character cell: the match, from firstfound for foundlen characters,
	 * in red and the rest in yellow. _substringall with length 0 takes the rest, so (s, 2, 3)
	 * gives yellow 0-1, red 2-4 and yellow from 5. Color2 colours the text between each pair of
	 * markers.
	 */
	public static RichStringBuilder.RichString _creaters(String thisstr, int firstfound, int foundlen)
			throws Exception {
		RichStringBuilder.RichString rs = new RichStringBuilder.RichString();
		// match at the beginning
		if (firstfound == 0 && foundlen == 8) {
			rs.Initialize(BA.ObjectToCharSequence("{C}" + _substringall(thisstr, firstfound, 0) + "{C}"));
		} else if (firstfound == 0 && foundlen < 8) {
			rs.Initialize(BA.ObjectToCharSequence("{C}" + _substringall(thisstr, firstfound, foundlen) + "{C}{Y}"
					+ _substringall(thisstr, foundlen, 0) + "{Y}"));
		} else if (firstfound > 0 && foundlen == 8) {
			rs.Initialize(BA.ObjectToCharSequence("{Y}" + _substringall(thisstr, 0, firstfound)
					+ "{Y}{C}" + _substringall(thisstr, firstfound, 0) + "{C}"));
		} else if (firstfound > 0 && foundlen < 8) {
			rs.Initialize(BA.ObjectToCharSequence(
					"{Y}" + _substringall(thisstr, 0, firstfound) + "{Y}{C}"
							+ _substringall(thisstr, firstfound, foundlen) + "{C}{Y2}"
							+ _substringall(thisstr, firstfound + foundlen, 0) + "{Y2}"));
		}
		rs.Color2(Common.Colors.Red, "{C}");
		rs.Color2(Common.Colors.Yellow, "{Y}");
		rs.Color2(Common.Colors.Yellow, "{Y2}");
		return rs;
	}

	public static String _cstr(int thisnum) throws Exception {
		return BA.NumberToString(thisnum);
	}

	public static double _cstrdbl(String thisnum) throws Exception {
		return Double.parseDouble(thisnum);
	}

	/**
	 * Keeps digits only, as _cint2 does, and parses them as a double.
	 */
	public static double _cstrdbl2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			for (i = 0; i < thison.length(); i++) {
				// keep digits only
				if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
						&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
					tmp = tmp + _substringall(thison, i, 1);
				}
			}
		} else {
			tmp = "0";
		}
		return _cstrdbl(tmp);
	}

	/**
	 * Returns keeptxt when the trimmed input equals valuecheck, else the trimmed input: ("", "",
	 * "0") gives "0".
	 */
	public static String _cval(String inputtxt, String valuecheck, String keeptxt) throws Exception {
		if ((inputtxt.trim()).equals(valuecheck)) {
			return keeptxt;
		} else {
			return inputtxt.trim();
		}
	}

	/**
	 * One digit for 0 to 15: below 10 it is the number's own text.
	 */
	public static String _dec2hex4bit(int val) throws Exception {
		if (val < 10) {
			return _cstr(val);
		} else {
			// 10-15 become 'A'-'F'
			return BA.ObjectToString(Common.Chr(val + 55));
		}
	}

	/**
	 * Binary digits of thisint, lowest first. For 6, i=2 gives 0, i=4 gives (6 mod 4)/2 = 1 and
	 * leaves rest 4, then the highest digit is 4/4 = 1, so "110"; 0 gives "0".
	 */
	public static String _decint2bin(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long digit = 0;
		long place = 1L;
		// one digit per power of the base, lowest first
		for (long i = 2L; i <= thisint; i *= 2L) {
			if (i == 2L) {
				digit = rest % 2L;
				rest -= digit;
			} else {
				double half = i / 2.0;
				digit = (long) ((rest % i) / half);
				rest = (long) (rest - digit * half);
			}
			tmp = _dec2hex4bit((int) digit) + tmp;
			place = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) place))) % 2) + tmp;
	}

	/**
	 * Hex digits, lowest first, with no padding. For 255, i=16 gives 15 and rest 240, then the
	 * highest digit is 240/16 = 15, so "FF"; 0 gives "0".
	 */
	public static String _decint2hex(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long digit = 0;
		long place = 1L;
		// one digit per power of the base, lowest first
		for (long i = 16L; i <= thisint; i *= 16L) {
			if (i == 16L) {
				digit = rest % 16L;
				rest -= digit;
			} else {
				double prev = i / 16.0;
				digit = (long) ((rest % i) / prev);
				rest = (long) (rest - digit * prev);
			}
			tmp = _dec2hex4bit((int) digit) + tmp;
			place = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) place))) % 16) + tmp;
	}

	/**
	 * Octal in the same way: 64 gives "100".
	 */
	public static String _decint2oct(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long digit = 0;
		long place = 1L;
		// one digit per power of the base, lowest first
		for (long i = 8L; i <= thisint; i *= 8L) {
			if (i == 8L) {
				digit = rest % 8L;
				rest -= digit;
			} else {
				double prev = i / 8.0;
				digit = (long) ((rest % i) / prev);
				rest = (long) (rest - digit * prev);
			}
			tmp = _dec2hex4bit((int) digit) + tmp;
			place = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) place))) % 8) + tmp;
	}

	/**
	 * Same as _decint2hex.
	 */
	public static String _declong2hex(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long digit = 0;
		long place = 1L;
		// one digit per power of the base, lowest first
		for (long i = 16L; i <= thisint; i *= 16L) {
			if (i == 16L) {
				digit = rest % 16L;
				rest -= digit;
			} else {
				double prev = i / 16.0;
				digit = (long) ((rest % i) / prev);
				rest = (long) (rest - digit * prev);
			}
			tmp = _dec2hex4bit((int) digit) + tmp;
			place = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) place))) % 16) + tmp;
	}

	/**
	 * Turns a registration key into the name it holds, setting _mask_key and _datetmp on the way;
	 * _regchk and _regb_click compare the result with the registered name.
	 */
	public static String _decodemsg(String msgin) throws Exception {
		String decodedmsg = "";
		String maskkey = "";
		String temp_com = "";
		int spos = 0;
		int i = 0;
		int vc = 0;
		int v = 0;
		int k = 0;
		int k2 = 0;
		int m = 0;
		msgin = msgin.trim();
		// starting point
		spos = (int) (_hextodecr(_substringall(msgin, (int) (0), (int) (2))));
		// descramble the rest
		temp_com = _dscrample(msgin.substring(2));
		decodedmsg = "";
		// hex pairs to characters
		{
			final int step6 = 2;
			final int limit6 = (int) (temp_com.length() - 2);
			i = (int) (0);
			for (; i <= limit6; i += step6) {
				decodedmsg = decodedmsg + BA.ObjectToString(Common.Chr(_hextodecr(_substringall(temp_com, i, (int) (2)))));
			}
		}
		// two keys of s_keylen characters precede the message
		maskkey = _substringall(decodedmsg, (int) (0), _s_keylen);
		_mask_key = _substringall(decodedmsg, _s_keylen, _s_keylen);
		decodedmsg = _substringall(decodedmsg, (int) (2 * _s_keylen), (int) (0));

		// spos becomes 0-based.
		spos = (int) (spos - 1);
		m = (int) (0);
		temp_com = "";
		{
			final int step34 = 1;
			final int limit34 = (int) (decodedmsg.length() - 1);
			i = (int) (0);
			for (; i <= limit34; i += step34) {
				vc = (int) (Common.Asc(BA.ObjectToChar(_substringall(decodedmsg, i, (int) (1)))));
				k = (int) (Common.Asc(BA.ObjectToChar(_substringall(maskkey, spos, (int) (1)))));
				k2 = (int) (Common.Asc(BA.ObjectToChar(_substringall(_mask_key, spos, (int) (1)))));
				// xor with both keys and a running counter
				v = Bit.Xor(Bit.Xor(Bit.Xor(vc, k), m), k2);

				spos = (int) (spos + 1);
				// cycle through the key
				if (spos % (maskkey.length()) == 0) {
					spos = (int) (0);
				}
				m = (int) (m + 1);
				if (m > 255) {
					m = (int) (0);
				}
				temp_com = temp_com + BA.ObjectToString(Common.Chr(v));
			}
		}
		// the first 8 characters hold a date
		_datetmp = _substringall(temp_com, (int) (0), (int) (8));
		temp_com = _substringall(temp_com, (int) (8), (int) (0));

		decodedmsg = temp_com;
		return decodedmsg;
	}

	public static void _delayer(long timing) throws Exception {
		new ResumableSub_delayer(null, timing).resume(processBA, null);
	}

	/**
	 * Disables the 256 digit edit boxes; _enabhex enables them again.
	 */
	public static String _disabhex() throws Exception {
		int i = 0;
		for (i = 1; i <= 256; i++) {
			mostCurrent._hextext[i].setEnabled(false);
		}
		return "";
	}

	/**
	 * Only _enablesearchbuttons enables these again, and the replace buttons only for the full
	 * version.
	 */
	public static String _disablesearchbuttons() throws Exception {
		mostCurrent._searchtextb.setEnabled(false);
		mostCurrent._searchhexb.setEnabled(false);
		mostCurrent._replacetextb.setEnabled(false);
		mostCurrent._replacehexb.setEnabled(false);
		return "";
	}

	/**
	 * Called at every _readfile; _displaystr enables navigation again through _enableswipe.
	 */
	public static String _disableswipe() throws Exception {
		mostCurrent._bfirst.setEnabled(false);
		mostCurrent._bnext.setEnabled(false);
		mostCurrent._bprev.setEnabled(false);
		mostCurrent._blast.setEnabled(false);
		_swapablebol = false;
		return "";
	}

	/**
	 * Tap on a text cell: shows its byte's position and scrolls so a lower cell stays in view.
	 * Cell n is byte n-1 of the page, so cell 9 of a page at 0x80 is 0x88.
	 */
	public static String _disp_click() throws Exception {
		// hide the keyboard without scrolling
		_hidekbnoscroll();
		mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(150F, mostCurrent.activityBA));
		_dispchangeall3 = false;
		EditTextWrapper sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
				(EditText) Common.Sender(mostCurrent.activityBA));
		_globaldispind = (int) (BA.ObjectToNumber(sender.getTag()));
		if (_searchonh == false && _searchont == false) {
			mostCurrent._positl3.setText(BA.ObjectToCharSequence(
					"Position:" + _formathex((long) (_startg + Common.Floor(BA.ObjectToNumber(sender.getTag()) - 1)))));
		} else {
			mostCurrent._positl3.setText(
					BA.ObjectToCharSequence("Position:" + _formathex((long) (_startofsect
							+ Common.Floor(BA.ObjectToNumber(sender.getTag()) - 1)))));
		}
		// Cells past 80 are in row 11 and below; the panel grows to 150%y and scrolls by 30%y so
		// they stay above a keyboard.
		if (_globaldispind > 80) {
			mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(150F, mostCurrent.activityBA));
			mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(30F, mostCurrent.activityBA));
		} else {
			mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(100F, mostCurrent.activityBA));
			mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(0F, mostCurrent.activityBA));
		}
		mostCurrent._disp[_globaldispind].RequestFocus();
		// The position label goes to the cell's first digit, 2n-1.
		_hextext_manual(_globaldispind * 2 - 1);
		// remove the touched mark
		mostCurrent._dispc[_disph_ind].setVisible(false);
		mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(150F, mostCurrent.activityBA));
		_blinktimer.setEnabled(true);
		return "";
	}

	public static void _disp_focuschanged(boolean hasfocus) throws Exception {
		new ResumableSub_disp_FocusChanged(null, hasfocus).resume(processBA, null);
	}
/**
 * Key 1..17 of the hex keyboard pressed last, for _kbtimer_tick.
 */
public static int _dispk_ind;
/**
 * Undo snapshot: the text of the 128 text cells and of the 256 digits, taken by _updateedit and
 * _displaystr and put back by _undoedit.
 */
public static String[] _dispold = null;
public static String[] _hextextold = null;
/**
 * Count and 1-based places of "?" bytes in a converted hex pattern that are data, not wildcards;
 * _findnormalqm uses _ignoreqm for its own marks, -2 for a wildcard or the place of an escape.
 */
public static int _ignorecount;
public static int _ignoreoffset;
public static int[] _ignoreqm;
public static int _xf_global;
public anywheresoftware.b4a.objects.LabelWrapper _positl = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _foundl = null;
/**
 * Per-hit records at indexes 1..searchitermax; _globals allocates 9000.
 */
public _searchtype[] _searcharr = null;

/**
 * Typing over a text cell: the typed character replaces the cell's byte, its two digits follow,
 * and focus moves to the next cell.
 */
public static String  _disp_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _et = null;
String _newtext = "";
int _hexind = 0;
int _nextind = 0;
// Acts only outside bulk updates, while navigation is allowed, and not while a handler already
// runs.
if (_dispchangeall && Common.Not(_dispchangeall2) && _swapablebol) {
if (Common.Not(_abortb2bol)) {
mostCurrent._undogd.setVisible(false);
mostCurrent._undog.setVisible(true);
mostCurrent._savegd.setVisible(false);
mostCurrent._saveg.setVisible(true);
}
// Set before the setText below, whose own change event would otherwise run this handler again.
_dispchangeall2 = true;
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(Common.Sender(mostCurrent.activityBA)));
// The new character is the first one of the new text if it differs from the old, else the second:
// old "A" with new "AB" gives "B", and new "XA" gives "X".
_newtext = _findreplacepartchanged(_old,_new,(int) (BA.ObjectToNumber(_et.getTag())));
mostCurrent._disp[(int) (BA.ObjectToNumber(_et.getTag()))].setText(BA.ObjectToCharSequence(_newtext));
// each display cell covers two hex cells
_hexind = (int) ((BA.ObjectToNumber(_et.getTag())-1)*2);
// Cell 5 gives _hexind 8, so digits 9 and 10 are written.
_poparrdispsingle(_hexfall(_newtext),_hexind);
_displaystr_iter(_hexind+1);
_nextind = (int) (BA.ObjectToNumber(_et.getTag()))+1;
// After cell 128 focus wraps to cell 1.
if (_nextind>128) {
_nextind = 1;
}
mostCurrent._disp[_nextind].RequestFocus();
// A shown hit's highlight is drawn again, since the cell was rewritten.
if (_searchitermax>0) {
_dispcolors(_searchclean.length());
}
mostCurrent._disp[_nextind].RequestFocus();
_dispchangeall2 = false;
_dispmanual(_nextind);
if (!_searchonh && !_searchont) {
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startg+Common.Floor((_disph_ind-1)/(double)2)))));
}else {
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startofsect+Common.Floor((_disph_ind-1)/(double)2)))));
};
}
return "";
}
/**
 * Reds _lengthc text cells from the hit on: _positstring 5 and length 3 colour cells 6 to 8, as
 * cells count from 1.
 */
public static String  _dispcolors(int _lengthc) throws Exception{
int _cell = 0;
// Colour changes on the cells could raise change events; with this cleared, _disp_textchanged
// ignores them.
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_dispcolorsclr();
_cell = (int) (_positstring);
while (_lengthc>0) {
_cell = _cell+1;
mostCurrent._disp[(int) (_cell)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_lengthc = (int) (_lengthc-1);
 }
;
_dispchangeall = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _dispcolorsclr() throws Exception{
int _ind = 0;
{
final int step1 = 1;
final int limit1 = (int) (128);
_ind = (int) (1) ;
for (;_ind <= limit1 ;_ind = _ind + step1 ) {
mostCurrent._disp[_ind].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }
};
return "";
}
/**
 * Older scheme where each text cell held 8 characters: a hit at character 13 with length 6 marks
 * characters 5 to 7 of cell 2, then 0 to 2 of cell 3.
 */
public static String  _dispcolorsold(int _lengthc) throws Exception{
int _divider1 = 0;
int _divider2 = 0;
int _shiftval = 0;
int _cnt = 0;
int _count = 0;
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_divider1 = (int) (Common.Floor(_positstring/(double)8));
_divider2 = (int) (_positstring-(_divider1*8));
_shiftval = _divider2;
_cnt = (int) (_divider1+1);
// highlight up to 8 characters per display cell
while (_lengthc>0) {
_count = 8-_shiftval;
if (_lengthc<=_count) {
_count = _lengthc;
}
mostCurrent._disp[_cnt].setText(BA.ObjectToCharSequence(_creaters(mostCurrent._disp[_cnt].getText(),_shiftval,_count).getObject()));
_cnt = _cnt+1;
_lengthc = (int) (_lengthc-_count);
_shiftval = (int) (0);
 }
;
_dispchangeall = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Moves focus to the text cell of digit _ind; see ResumableSub_dispcur.
 */
public static void  _dispcur(int _ind) throws Exception{
new ResumableSub_dispcur(null,_ind).resume(processBA, null);
}
/**
 * Tap on a digit: the cursor moves there, its byte position is shown and the hex keyboard appears
 * for typing over it. Digit 6 is byte floor(5/2) = 2 of the page.
 */
public static String  _disph_click() throws Exception{
ImageViewWrapper _bi1 = null;
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._hk.HideKeyboard(mostCurrent.activityBA);
// An index out of range, such as the 0 that _globals leaves, becomes 1 before the old bar is
// hidden.
if (_disph_ind<1 || _disph_ind>256) { 
_disph_ind = (int) (1);};
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.False);
_bi1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_disph_ind = (int) (BA.ObjectToNumber(_bi1.getTag()));
_dispcur(_disph_ind);
if (_searchonh==anywheresoftware.b4a.keywords.Common.False && _searchont==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startg+anywheresoftware.b4a.keywords.Common.Floor((BA.ObjectToNumber(_bi1.getTag())-1)/(double)2)))));
}else {
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startofsect+anywheresoftware.b4a.keywords.Common.Floor((BA.ObjectToNumber(_bi1.getTag())-1)/(double)2)))));
};
_showkb();
_blinktimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A hex key: key 17 hides the keyboard. Any other key shows its pressed image, which _kbtimer_tick
 * undoes 200 ms later, and types its digit into the cursor's cell.
 */
public static String  _dispk_click() throws Exception{
ImageViewWrapper _bi2 = null;
_bi2 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_dispk_ind = (int) (BA.ObjectToNumber(_bi2.getTag()));
if (_bi2.getTag().equals((Object)(17))) { 
_hidekb();
 }else {
mostCurrent._dispk[_dispk_ind].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"k"+_cstr(_dispk_ind-1)+"p.png").getObject()));
_kbtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// keys 1-10 give '0'-'9', the rest give 'A' onwards
if (BA.ObjectToNumber(_bi2.getTag())<11) { 
// Key 1 gives Chr(48), "0", and key 10 gives Chr(57), "9".
mostCurrent._hextext[_disph_ind].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_bi2.getTag())+47))));
}else {
// Key 11 gives Chr(65), "A", and key 16 gives Chr(70), "F". Writing the digit raises
// _hextext_textchanged, which stores it and moves the cursor on.
mostCurrent._hextext[_disph_ind].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_bi2.getTag())+54))));};
 };
return "";
}
/**
 * Rebuilds every text cell from its digit pair and greys the undo and save images; it ends by
 * allowing navigation again.
 */
public static String  _displaystr() throws Exception{
int _ind = 0;
double _ind0 = 0;
mostCurrent._undog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._undogd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._saveg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._savegd.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step4 = 1;
final int limit4 = (int) (256);
_ind = (int) (1) ;
for (;_ind <= limit4 ;_ind = _ind + step4 ) {
if (_updateeditbol==anywheresoftware.b4a.keywords.Common.True) { 
_hextextold[_ind] = mostCurrent._hextext[_ind].getText();};
// Digit i belongs to text cell floor(i/2) + i mod 2: digit 7 gives 3+1 = 4, and digit 8 also gives
// 4.
_ind0 = anywheresoftware.b4a.keywords.Common.Floor(_ind/(double)2)+(_ind%2);
// Each cell is built once, from its odd digit and the digit after it.
if (_ind%2==1) { 
mostCurrent._disp[(int) (_ind0)].setText(BA.ObjectToCharSequence(_hexdtohexs_fordisp(mostCurrent._hextext[_ind].getText()+mostCurrent._hextext[(int) (_ind+1)].getText())));
if (_updateeditbol==anywheresoftware.b4a.keywords.Common.True) { 
_dispold[(int) (_ind0)] = mostCurrent._disp[(int) (_ind0)].getText();};
 };
 }
};
_enableswipe();
return "";
}
public static String  _displaystr_iter(int _ind) throws Exception{
double _row = 0;
int _last = 0;
int _i = 0;
int _dispind = 0;
String _s = "";
// The text cell of hex index _ind is built from its two digit cells: index 17 gives text cell 9
// from digit cells 17 and 18.
_row = Common.Floor((_cstrdbl(_cstr(_ind))-1)/(double)2)+1;
_last = (int) (_row*2);
_i = (int) (_last-1);
_dispind = (int) (_row);
for (;_i <= _last ;_i = _i + 1 ) {
_s = _s+mostCurrent._hextext[_i].getText();
 }
mostCurrent._disp[_dispind].setText(BA.ObjectToCharSequence(_hexdtohexs_fordisp(_s)));
return "";
}
public static String  _displaystr_iter_single(int _ind) throws Exception{
double _row = 0;
int _last = 0;
String _s = "";
// collects the 16 hex cells of the row that holds _ind
_row = Common.Floor((_cstrdbl(_cstr(_ind))-1)/(double)16)+1;
_last = (int) (_row*16);
for (int _i = (int) ((_row-1)*16+1);_i <= _last ;_i = _i + 1 ) {
_s = _s+mostCurrent._hextext[_i].getText();
 }
// Unlike the text cells, bytes that are not printable are kept as they are.
return _hexdtohexs_notfordisp(_s);
}
public static String  _dispmanual(int _ind) throws Exception{
mostCurrent._disp[_ind].RequestFocus();
_hextext_manual(_ind*2-1);
mostCurrent._dispc[_disph_ind].setVisible(false);
return "";
}
/**
 * Shows stored hit _searchiter again: rereads its page, from start1 to end1 inclusive, and
 * restores the hit's offsets and labels.
 */
public static String  _dispolddata() throws Exception{
int _len = 0;
// Tells the next new-hit step that the buffers now hold this page, not the search block.
_readhistory = true;
_len = (int) (mostCurrent._searcharr[(int) _searchiter].end1-mostCurrent._searcharr[(int) _searchiter].start1+1L);
_readfile(0,_len,mostCurrent._searcharr[(int) _searchiter].start1,_len);
_subbufferreadstr = _bufferreadstr;
_founditat_tmp = mostCurrent._searcharr[(int) _searchiter].foundit;
_founditat_max = mostCurrent._searcharr[(int) _searchiter].founditmax;
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(mostCurrent._searcharr[(int) _searchiter].start1)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(mostCurrent._searcharr[(int) _searchiter].end1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv+_formathex(mostCurrent._searcharr[(int) _searchiter].founditmax)));
_startofsect = mostCurrent._searcharr[(int) _searchiter].start1;
_endofsect = mostCurrent._searcharr[(int) _searchiter].end1;
_founditat = (int) _founditat_tmp;
return "";
}
public static String  _dscrample(String _s) throws Exception{
int _half = 0;
String _result = "";
// interleaves the second half of the string with the first half
_half = (int) (_s.length()/(double)2);
for (int _i = 0;_i <= _half-1 ;_i = _i + 1 ) {
_result = _result+_substringall(_s,_half+_i,1)+_substringall(_s,_i,1);
 }
return _result;
}
public static String  _enabhex() throws Exception{
for (int _ind = 1;_ind <= 256 ;_ind = _ind + 1 ) {
mostCurrent._hextext[_ind].setEnabled(true);
 }
return "";
}
/**
 * The replace buttons come back only for the full version.
 */
public static String  _enablesearchbuttons() throws Exception{
mostCurrent._searchtextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchhexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_regbol==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._replacetextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (_regbol==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._replacehexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _enableswipe() throws Exception{
mostCurrent._bfirst.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._blast.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_swapablebol = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * One-shot, started after the last hit was reported: enables the previous and first buttons again.
 */
public static String  _enanav_tick() throws Exception{
_enanav.setEnabled(false);
mostCurrent._bprev.setEnabled(true);
mostCurrent._bfirst.setEnabled(true);
_swapablebol = true;
return "";
}
public static String  _escrample(String _s) throws Exception{
int _last = 0;
String _odd = "";
String _even = "";
// odd-position characters first, then even-position characters
_last = _s.length()-1;
for (int _i = 0;_i <= _last ;_i = _i + 2 ) {
_even = _even+_substringall(_s,_i,1);
 }
for (int _i = 1;_i <= _last ;_i = _i + 2 ) {
_odd = _odd+_substringall(_s,_i,1);
 }
return _odd+_even;
}
/**
 * Raises the abort flag so a running search stops, then finishes the activity and ends the
 * process.
 */
public static String  _exitapp_click() throws Exception{
mostCurrent._activity.RequestFocus();
_abortbol = anywheresoftware.b4a.keywords.Common.True;
try {
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Cleans a text pattern into _searchclean and returns true when it has at least one "?" wildcard.
 * Each "?" found gets an entry in _ignoreqm by its count: -2 for a wildcard, or the escape's place
 * when "/" came before it.
 */
public static boolean  _findnormalqm(String _ftext) throws Exception{
String _s = "";
int _findex = 0;
boolean _found = false;
int _cnt = 0;
int _prev = 0;
_s = _clearbadqm(_ftext);
while (_findex<_s.length() && _findex>-1) {
_findex = _s.indexOf("?",_findex);
if (_findex>-1) {
_cnt = _cnt+1;
if (_findex>0) {
_prev = _findex-1;
// a "/" before the "?" escapes it: drop the "/" and remember the position
if (_s.indexOf("/",_prev)==_prev) {
_ignoreqm[_cnt] = _prev;
if (_findex>1) {
// "A/?B" becomes "A?B", and the scan goes on after the kept "?", which is then a literal.
_s = _substringall(_s,0,_prev)+_substringall(_s,_findex,0);
continue;
}
// An escape at the very start: "/?x" becomes "?x".
_s = _substringall(_s,_findex,0);
continue;
}
_findex = _findex+1;
_ignoreqm[_cnt] = -2;
}else {
_findex = _findex+1;
_ignoreqm[_cnt] = -2;
}
_found = true;
}
 }
;
_searchclean = _s;
return _found;
}
/**
 * Hex pattern: returns true when it has a "?". It cleans the ends, turns digit pairs into
 * characters in 8-bit mode and sets the highlight length in digit cells: the pattern's length in
 * 4-bit mode, twice its character count otherwise.
 */
public static boolean  _findnormalqmh(String _ftext) throws Exception{
boolean _found = false;
String _clean = "";
_ignorecount = 0;
_ignoreoffset = 0;
if (_ftext.indexOf("?",0)>-1) {
_found = true;
}
_clean = _hexdtohexs_setignore(_clearbadqm(_ftext));
_searchclean = _clean;
if (_hex4bitbol) {
_highlightlength = _clean.length();
return _found;
}
_highlightlength = _clean.length()*2;
return _found;
}
/**
 * Older form of _findnormalqmh that converts the digits between each "?" separately.
 */
public static boolean  _findnormalqmhold(String _ftext) throws Exception{
boolean _found = false;
String _rest = "";
String _result = "";
int _findex = 0;
int _qmcount = 0;
_ignorecount = 0;
_ignoreoffset = 0;
if (_ftext.indexOf("?",0)>-1) {
_found = true;
}else {
_found = false;
}
_rest = _ftext;
while (_findex<_rest.length() && _findex>-1) {
_findex = _rest.indexOf("?",0);
if (_findex>-1) {
if (_findex<_rest.length()-1) {
_result = _result+_hexdtohexs_setignore(_substringall(_rest,0,_findex))+"?";
_rest = _substringall(_rest,_findex+1,0);
_ignoreoffset = _ignoreoffset+_findex+1;
}else {
_result = _result+"?";
_rest = "";
_findex = -1;
}
_qmcount = _qmcount+1;
continue;
}
_result = _result+_hexdtohexs_setignore(_rest);
 }
;
if (_found) {
_searchclean = _result;
}else {
_searchclean = _hexdtohexs_setignore(_rest);
}
if (_qmcount==0) {
_highlightlength = _ftext.length();
return _found;
}
_highlightlength = _result.length()*2;
return _found;
}
public static String  _findreplacepartchanged(String _old,String _new,int _ind) throws Exception{
// Empty new text keeps the old character.
if (_new.length()>0) {
if (!_substringall(_new,0,1).equals(_old)) {
return _substringall(_new,0,1);
}
_old = _substringall(_new,1,1);
}
return _old;
}
/**
 * Older form that rebuilt the whole 8-character row of the edited cell.
 */
public static String  _findreplacepartchanged_old(String _old,String _new,int _ind) throws Exception{
String _line = "";
_xf_global = _ind;
_line = _displaystr_iter_single(_ind);
if (_old.length()<_new.length()) {
if (_xf_global<=8) {
if (_xf_global>1) {
if (_xf_global<8) {
return _substringall(_line,0,_xf_global-1)+_substringall(_new,_xf_global-1,1)+_substringall(_line,_xf_global,0);
}
return _substringall(_line,0,_xf_global-1)+_substringall(_new,_xf_global-1,1);
}
return _substringall(_new,_xf_global-1,1)+_substringall(_line,_xf_global,0);
}
}
return _line;
}
/**
 * Hex text padded to at least 10 digits: 255 gives "00000000FF".
 */
public static String  _formathex(long _totalc) throws Exception{
String _hex = "";
int _i = 0;
_hex = _decint2hex(_totalc);
// pad to 10 digits
if (_hex.length()<=10) { 
{
final int step4 = 1;
final int limit4 = (int) (10-_hex.length());
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_hex = "0"+_hex;
 }
};
 };
if (true) return (_hex);
return "";
}
/**
 * Switches hex matching between whole bytes and any digit. Only the full version may turn it on; a
 * refused tick is undone, which raises this event again with false.
 */
public static String  _fourbitchkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
if (_regbol==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._fourbitchkbox.setChecked(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Full Version required for this feature"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_hex8bitshift = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._fourbitchkbox.setText(BA.ObjectToCharSequence("4bit Word Active"));
 };
 }else {
_hex8bitshift = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fourbitchkbox.setText(BA.ObjectToCharSequence("8bit Word Active"));
 };
return "";
}
/**
 * Readable size with one decimal unless the value is whole: 1536 gives "1.5 Kb", 2048 gives "2 Kb"
 * and 500 gives "500 Bytes".
 */
public static String  _fsizer(long _fsb) throws Exception{
double _fsize = 0;
if (_fsb>=1073741824) { 
_fsize = _fsb/(double)1024/(double)1024/(double)1024;
if (anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1))==anywheresoftware.b4a.keywords.Common.Floor(_fsize)) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_fsize),(int) (1),(int) (0))+" Gb";
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1)),(int) (1),(int) (1))+" Gb";
 };
 };
if (_fsb>=1048576) { 
_fsize = _fsb/(double)1024/(double)1024;
if (anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1))==anywheresoftware.b4a.keywords.Common.Floor(_fsize)) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_fsize),(int) (1),(int) (0))+" Mb";
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1)),(int) (1),(int) (1))+" Mb";
 };
 };
if (_fsb>=1024) { 
_fsize = _fsb/(double)1024;
if (anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1))==anywheresoftware.b4a.keywords.Common.Floor(_fsize)) { 
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_fsize),(int) (1),(int) (0))+" Kb";
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Round2(_fsize,(int) (1)),(int) (1),(int) (1))+" Kb";
 };
 };
return anywheresoftware.b4a.keywords.Common.NumberFormat(_fsb,(int) (1),(int) (0))+" Bytes";
}
/**
 * Rnd's upper bound is exclusive, so each character is 0 to 255.
 */
public static String  _generaterandombytes2(int _count) throws Exception{
String _s = "";
for (int _i = 0;_i <= _count-1 ;_i = _i + 1 ) {
_s = _s+BA.ObjectToString(Common.Chr(Common.Rnd(0,256)));
 }
return _s;
}
public static boolean _advsearch_bol;
public static String _bufferreadstr_tmp = "";
public static String _bufferreadstr_tmps = "";
public static String _bufferreadstrh = "";
public static String _bufferreadstrs = "";
/**
 * Set when the search has nothing more to read; it ends the search and replace loops.
 */
public static boolean _eofile =false;
public static boolean _failedw;
public static String _filename = "";
public static String _filenamepath = "";
public static String _filepathstr = "";
public static String _filerealname = "";
/**
 * Set once the current match has been handed on, so the loop looks past it for the next one.
 */
public static boolean _founditat_bol = false;
public static long _founditat_last = 0L;
public static long _founditmaxtmp = 0L;
/**
 * Any match found in this search run; it picks "No more matches" over "No matches".
 */
public static boolean _foundonebol = false;
public static long _fourbitoffset2 = 0L;
public static long _fourbitoffset3 = 0L;
/**
 * Digit cell being edited and its digit before the edit, for putting back when focus leaves
 * without input.
 */
public static int _holdtag;
public static String _holdtext = "";
public static String _key_data = "";
public static String _mask_data = "";
public static String _masterkey_data = "";
public static String _masterkey_datas = "";
public static int _masterxend;
/**
 * Set once _nextblock has run; later rereads of the search block then use the block size instead
 * of a page.
 */
public static boolean _nextblockstarted = false;
/**
 * 1 for read-only, 2 for read/write; below 3 a replace builds a time-stamped save name.
 */
public static int _opentype = 0;
public static boolean _processingbol = false;
public static long _replacehexcount;
public static String _replacestr_tmp = "";
public static long _replacetextcount = 0L;
/**
 * Counts of literal runs (_repnew) and wildcard runs (_repold) in the last split replace pattern.
 */
public static int _repnewmax = 0;
public static int _repoldmax;
public static byte[] _sa;
public static String _searchhg = "";
public static String _searchtg = "";
/**
 * Swipe tracking: the latest x, the x at the start and at the end, and whether the move went left.
 */
public static int _touchcounter;
public static int _touchendpos;
public static boolean _touchleft;
public static int _touchpos;
public static int _touchstartpos;
/**
 * The button that raised the last search or replace click, given its normal background again when
 * its timer runs.
 */
public ButtonWrapper _dummybutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _searchtextb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _searchtextt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _replacetextb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _replacetextt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _searchhexb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _searchhext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _replacehexb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _replacehext = null;

/**
 * Reads the static processBA of this class through reflection; _startactivityforresult needs it.
 */
public static Object _getba() throws Exception{
JavaObject _jo = new JavaObject();
// strip the leading "class " from the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Value of column _column for a content URI from the content resolver, or "" when no row or column
 * matches; blank URIs give "NA".
 */
public static String _getfileinfobyindex(String _column, String _uristr) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
ContentResolverWrapper _cr = new ContentResolverWrapper();
String _ret = "";
_cr.Initialize("");
if (!_uristr.trim().equals("")) {
int _i = 0;
// Media URIs end in the row id, so the query selects that one row.
if (_uristr.startsWith("content://media/")) {
// media uris end in the row id
String _id = _uristr.substring(_uristr.lastIndexOf("/") + 1);
_uri.Parse(_uristr);
_cursor = _cr.Query(_uri, (String[]) Common.Null, "_id = ?", new String[]{_id},
        BA.ObjectToString(Common.Null));
_cursor.setPosition(0);
if (_cursor.getRowCount() != 0) {
final int limit = _cursor.getColumnCount() - 1;
for (; _i <= limit; _i++) {
if (_cursor.GetColumnName(_i) != null && _cursor.GetColumnName(_i).equals(_column)) {
_ret = _cursor.GetString2(_i);
break;
}
}
}
} else {
_uri.Parse(_uristr);
_cursor = _cr.Query(_uri, (String[]) Common.Null, BA.ObjectToString(Common.Null),
        (String[]) Common.Null, BA.ObjectToString(Common.Null));
_cursor.setPosition(0);
if (_cursor.getRowCount() != 0) {
final int limit = _cursor.getColumnCount() - 1;
for (; _i <= limit; _i++) {
if (_cursor.GetColumnName(_i) != null && _cursor.GetColumnName(_i).equals(_column)) {
_ret = _cursor.GetString2(_i);
break;
}
}
}
}
_cursor.Close();
return _ret;
}
return "NA";
}
/**
 * Creates every view wrapper and array and resets the activity's state; it runs before
 * _activity_create on each create. Arrays have one slot more than their highest index, since index
 * 0 is not used: 257 for 256 digits, 129 for 128 text cells, 17 glyphs and 18 keys.
 */
public static String _globals() throws Exception{
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._scroll1 = new ScrollViewWrapper();
mostCurrent._saveg = new ImageViewWrapper();
mostCurrent._savegd = new ImageViewWrapper();
mostCurrent._searchg = new ImageViewWrapper();
mostCurrent._searchgd = new ImageViewWrapper();
mostCurrent._undog = new ImageViewWrapper();
mostCurrent._undogd = new ImageViewWrapper();
mostCurrent._abortg = new ImageViewWrapper();
mostCurrent._abortgd = new ImageViewWrapper();
mostCurrent._busy1 = new LabelWrapper();
mostCurrent._busy2 = new LabelWrapper();
mostCurrent._dummybutton = new ButtonWrapper();
mostCurrent._searchtextb = new ButtonWrapper();
mostCurrent._searchtextt = new EditTextWrapper();
mostCurrent._replacetextb = new ButtonWrapper();
mostCurrent._replacetextt = new EditTextWrapper();
mostCurrent._searchhexb = new ButtonWrapper();
mostCurrent._searchhext = new EditTextWrapper();
mostCurrent._replacehexb = new ButtonWrapper();
mostCurrent._replacehext = new EditTextWrapper();
mostCurrent._offsetstart = new EditTextWrapper();
mostCurrent._abortb2 = new ButtonWrapper();
mostCurrent._filet = new LabelWrapper();
mostCurrent._positl = new LabelWrapper();
mostCurrent._positl2 = new LabelWrapper();
mostCurrent._positl3 = new LabelWrapper();
mostCurrent._positl4 = new LabelWrapper();
mostCurrent._foundl = new LabelWrapper();
mostCurrent._applyb = new ButtonWrapper();
mostCurrent._abortb = new ButtonWrapper();
mostCurrent._copyrl = new LabelWrapper();
mostCurrent._bfirst = new ButtonWrapper();
mostCurrent._bnext = new ButtonWrapper();
mostCurrent._bprev = new ButtonWrapper();
mostCurrent._blast = new ButtonWrapper();
_dontchangeall = false;
mostCurrent._regnamet = new EditTextWrapper();
mostCurrent._regkeyt = new EditTextWrapper();
mostCurrent._regb = new ButtonWrapper();
mostCurrent._regbh = new ButtonWrapper();
mostCurrent._dispchars = new ImageViewWrapper[17];
{
int d0 = mostCurrent._dispchars.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispchars[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispk = new ImageViewWrapper[18];
{
int d0 = mostCurrent._dispk.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispk[i0] = new ImageViewWrapper();
}
}
mostCurrent._disph = new ImageViewWrapper[257];
{
int d0 = mostCurrent._disph.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._disph[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispb = new ImageViewWrapper[257];
{
int d0 = mostCurrent._dispb.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispb[i0] = new ImageViewWrapper();
}
}
mostCurrent._dispc = new ImageViewWrapper[257];
{
int d0 = mostCurrent._dispc.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dispc[i0] = new ImageViewWrapper();
}
}
mostCurrent._hextext = new EditTextWrapper[257];
{
int d0 = mostCurrent._hextext.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._hextext[i0] = new EditTextWrapper();
}
}
mostCurrent._disp = new EditTextWrapper[129];
{
int d0 = mostCurrent._disp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._disp[i0] = new EditTextWrapper();
}
}
_hextextold = new String[257];
Arrays.fill(_hextextold,"");
_dispold = new String[129];
Arrays.fill(_dispold,"");
mostCurrent._ra = new RandomAccessFile();
mostCurrent._rareg = new RandomAccessFile();
mostCurrent._fd1 = new clsexplorer();
mostCurrent._cdbl = new ColorDrawable();
mostCurrent._cdbl2 = new ColorDrawable();
mostCurrent._cdbl3 = new ColorDrawable();
mostCurrent._cdbl4 = new ColorDrawable();
mostCurrent._cdbl5 = new ColorDrawable();
mostCurrent._cdbl6 = new ColorDrawable();
mostCurrent._cdbl7 = new ColorDrawable();
mostCurrent._cdbl8 = new ColorDrawable();
mostCurrent._cdbl9 = new ColorDrawable();
mostCurrent._cdbl10 = new ColorDrawable();
mostCurrent._cdbl7a = new ColorDrawable();
mostCurrent._cdbl8a = new ColorDrawable();
mostCurrent._cdbl9a = new ColorDrawable();
mostCurrent._cdbl10a = new ColorDrawable();
mostCurrent._cdbl11 = new ColorDrawable();
mostCurrent._cdbl12 = new ColorDrawable();
mostCurrent._cdbl13 = new ColorDrawable();
_filename = "";
_filenamepath = "";
_filepathstr = "";
_filenamesavedpath = "";
_sa = new byte[1024];
_startg = 0L;
_actualbytesread = 0;
_fileopen = false;
_holdtext = "";
_writtenbol = false;
_nowstart = false;
_bufferreadstr = "";
_bufferreadstrh = "";
_founditat = 0;
_positstring = 0L;
_posithex = 0;
_eofile = false;
_searchont = false;
_searchonh = false;
_searchtg = "";
_searchhg = "";
_dontrepeat = false;
mostCurrent._nocasecb = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._wildchkbox = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._fourbitchkbox = new CompoundButtonWrapper.CheckBoxWrapper();
_nocasebol = false;
_founditat_bol = false;
_foundv = "";
_positsv = "";
_positev = "";
_founditat_max = 0L;
_founditat_tmp = 0L;
_bufferreadstr_tmp = "";
_bufferreadstr_tmps = "";
_bufferreadstrs = "";
_buffsize_const = 0;
_rasize = 0L;
_startofsect = 0L;
_endofsect = 0L;
_subbufferreadstr = "";
_sectorsize = 0L;
_searchstr_tmp = "";
_replacestr_tmp = "";
_founditat_last = 0L;
_searchiter = 0L;
_searchitermax = 0L;
// Room for 8999 recorded hits at indexes 1 onward.
mostCurrent._searcharr = new _searchtype[9000];
{
int d0 = mostCurrent._searcharr.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._searcharr[i0] = new _searchtype();
}
}
_startnew = 0L;
_searchstringlenmax = 0L;
_holdtag = 0;
_failedw = false;
_advsearch_bol = false;
mostCurrent._vsindx = new _sindx1type();
// Entries for up to 99 "?" marks per pattern, at indexes 1 onward.
_ignoreqm = new int[100];
_searchclean = "";
_highlightlength = 0.0;
// Up to 100 literal and 100 wildcard runs per replace pattern.
mostCurrent._repnew = new _reptype[100];
{
int d0 = mostCurrent._repnew.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._repnew[i0] = new _reptype();
}
}
_repnewmax = 0;
mostCurrent._repold = new _reptype[100];
{
int d0 = mostCurrent._repold.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._repold[i0] = new _reptype();
}
}
_repoldmax = 0;
_key_data = "";
_mask_key = "";
_mask_data = "";
_masterkey_data = "";
_masterkey_datas = "";
_s_keylen = 0;
_regbol = false;
_datetmp = "";
_silentbol = false;
mostCurrent._regnamel = new LabelWrapper();
mostCurrent._regkeyl = new LabelWrapper();
_readhistory = false;
_nextblockstarted = false;
_dispchangeall = false;
_dispchangeall2 = false;
_dispchangeall3 = false;
_xf_global = 0;
mostCurrent._gbutt = new ButtonWrapper();
_writeable = false;
_wildrepbol = false;
mostCurrent._hk = new IME();
_ignorecount = 0;
_ignoreoffset = 0;
_navbol = false;
_replacetextcount = 0L;
_replacehexcount = 0L;
_updateeditbol = false;
_abortb2bol = false;
_noprocess = false;
_hex4bitbol = false;
_hex4bitbol0 = false;
_fourbitoffset = 0L;
_fourbitoffset2 = 0L;
_fourbitoffset3 = 0L;
_proversionbol = false;
_hex8bitshift = false;
_founditmaxtmp = 0L;
_abortbol = false;
_masterxend = 0;
_dontfire = false;
_offsetbol = false;
_disph_ind = 0;
_dispk_ind = 0;
_foundonebol = false;
mostCurrent._hscroll1 = new HorizontalScrollViewWrapper();
_touchcounter = 0;
_touchpos = 0;
_touchstartpos = 0;
_touchendpos = 0;
_touchstart = false;
_touchleft = false;
_prevbol = false;
_nextbol = false;
_processingbol = false;
_globaldispind = 0;
_swapablebol = false;
mostCurrent._inputst = new File.InputStreamWrapper();
mostCurrent._outputst = new File.OutputStreamWrapper();
_filerealname = "";
_opentype = 0;
_saveable = false;
return "";
}
/**
 * Digit pairs to characters: "4142" gives "AB". An odd count longer than 2 drops the last digit,
 * so "41424" gives "AB", and a single digit gives "".
 */
public static String  _hexdtohexs(String _hexd) throws Exception{
String _o = "";
double _x = Common.Floor(_hexd.length()/2.0);
// drop a trailing odd nibble
if ((_x*2 != _hexd.length()) && _hexd.length()>2) {
_hexd = _substringall(_hexd,0,_hexd.length()-1);
}
if (_hexd.length()>1) {
final int limit = _hexd.length()-2;
for (int _i = 0;_i <= limit;_i += 2) {
_o = _o+BA.ObjectToString(Common.Chr(_hextodec(_substringall(_hexd,_i,2))));
}
}
return _o;
}
/**
 * Like _hexdtohexs, but bytes outside 32..126 show as character 182, so "410A" gives "A¶"; a lone
 * last digit is ignored.
 */
public static String  _hexdtohexs_fordisp(String _hexd) throws Exception{
String _o = "";
int _dd = 0;
final int limit = _hexd.length()-2;
for (int _i = 0;_i <= limit;_i += 2) {
_dd = _hextodec(_substringall(_hexd,_i,2));
// non-printable bytes are shown as a pilcrow
if (Common.Not(_dd>=32 && _dd<=126)) {
_dd = 182;
}
_o = _o+BA.ObjectToString(Common.Chr(_dd));
}
return _o;
}
/**
 * Same without the display filter; a lone last digit is ignored.
 */
public static String  _hexdtohexs_notfordisp(String _hexd) throws Exception{
String _o = "";
final int limit = _hexd.length()-2;
for (int _i = 0;_i <= limit;_i += 2) {
_o = _o+BA.ObjectToString(Common.Chr(_hextodec(_substringall(_hexd,_i,2))));
}
return _o;
}
/**
 * In 8-bit mode turns pairs of hex digits into characters, keeps each "?" as a wildcard and skips
 * anything else: "41??42" gives "A??B". In 4-bit mode the digits come back as they are.
 */
public static String  _hexdtohexs_setignore(String _asciiinput) throws Exception{
String _o = "";
int _n1 = 0;
int _n2 = 0;
String _val = "";
String _nw1 = "";
String _nw2 = "";
if (_asciiinput.length()>0) {
if (Common.Not(_hex4bitbol)) {
for (int _i = 0;_i < _asciiinput.length();_i++) {
_nw1 = _substringall(_asciiinput,_i,1);
_n1 = Common.Asc(BA.ObjectToChar(_nw1));
// a literal "?" is a wildcard and is kept as is
if (_n1 == 63) {
_o = _o+"?";
} else if (_i < _asciiinput.length()-1) {
int _next = _i+1;
_nw2 = _substringall(_asciiinput,_next,1);
_n2 = Common.Asc(BA.ObjectToChar(_nw2));
if (((_n1>=48 && _n1<=57) || (_n1>=65 && _n1<=70))
        && ((_n2>=48 && _n2<=57) || (_n2>=65 && _n2<=70))) {
_val = BA.ObjectToString(Common.Chr(_hextodec(_nw1+_nw2)));
// remember where a real "?" byte sits so it is not treated as a wildcard
if (_val.equals("?")) {
_ignorecount = _ignorecount+1;
// The stored position is the byte's 1-based place in the output, counted from _ignoreoffset. With an
// offset of 0, "??3F" stores 3.
_ignoreqm[_ignorecount] = (int) (_ignoreoffset+_o.length()+1);
}
_o = _o+_val;
}
// Both characters of the pair are used up; the loop's i++ then moves to the next pair.
_i = _next;
}
}
return _o;
}
return _asciiinput;
}
return "";
}
/**
 * Two upper-case hex digits: 10 gives "0A".
 */
public static String  _hexf(int _dd) throws Exception{
String _s = Bit.ToHexString(_dd);
if (_s.length()==1) {
_s = "0"+_s;
}
return _s.toUpperCase();
}
public anywheresoftware.b4a.objects.ButtonWrapper _bfirst = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _blast = null;

    public static String _hexfall(String text) throws Exception {
        int last = text.length() - 1;
        String result = "";
        for (int pos = 0; pos <= last; pos++) {
            String hex = Bit.ToHexString(Common.Asc(BA.ObjectToChar(_substringall(text, pos, 1))));
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            String upper = hex.toUpperCase();
            // only the last two hex digits of each character are kept
            result = result + _substringall(upper, upper.length() - 2, 1) + _substringall(upper, upper.length() - 1, 1);
        }
        return result;
    }

    public static String _hexfr(int value) throws Exception {
        // 0x1F gives "F1".
        String hex = Bit.ToHexString(value);
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        // moves the first digit to the end (nibble swap for a byte)
        return (hex.substring(1) + hex.substring(0, 1)).toUpperCase();
    }

    /**
     * Focus on a hidden digit box: on gain it keeps the digit and clears the box for input; on
     * loss without input it puts the digit back and redraws its text cell.
     */
    public static String _hextext_focuschanged(boolean hasFocus) throws Exception {
        // Acts only while _dispchangeall is clear, navigation is allowed and no other handler
        // runs.
        if (Common.Not(_dispchangeall) && Common.Not(_dispchangeall2) && _swapablebol) {
            if (Common.Not(_abortb2bol)) {
                mostCurrent._undogd.setVisible(false);
                mostCurrent._undog.setVisible(true);
                mostCurrent._savegd.setVisible(false);
                mostCurrent._saveg.setVisible(true);
            }
            _dispchangeall2 = true;
            EditTextWrapper sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                    (EditText) Common.Sender(mostCurrent.activityBA));
            if (hasFocus) {
                // remember the digit and clear the field while it is being edited
                _writtenbol = false;
                _holdtext = mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].getText();
                _holdtag = (int) BA.ObjectToNumber(sender.getTag());
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence(""));
                if (!_searchonh && !_searchont) {
                    mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startg + Common.Floor((BA.ObjectToNumber(sender.getTag()) - 1.0) / 2.0)))));
                } else {
                    mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startofsect + Common.Floor((BA.ObjectToNumber(sender.getTag()) - 1.0) / 2.0)))));
                }
            } else if (Common.Not(_writtenbol)) {
                // focus left without input: restore the previous digit
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())]
                        .setText(BA.ObjectToCharSequence(_holdtext));
                _displaystr_iter((int) BA.ObjectToNumber(sender.getTag()));
                if (_searchitermax > 0L) {
                    _dispcolors(_searchclean.length());
                }
                _writtenbol = true;
            }
            _dispchangeall2 = false;
        }
        return "";
    }

    /**
     * Shows the byte position of digit cell index, floor(index/2) from the page start: index 5,
     * the third byte's first digit, gives byte 2.
     */
    public static String _hextext_manual(int index) throws Exception {
        if (Common.Not(_dispchangeall) && Common.Not(_dispchangeall2)) {
            if (!_searchonh && !_searchont) {
                mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startg + Common.Floor(index / 2.0)))));
            } else {
                mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startofsect + Common.Floor(index / 2.0)))));
            }
        }
        return "";
    }

    /**
     * A digit typed into a hidden box: the first character is kept if it is 0-9 or A-F, else 0 is
     * stored; the page is redrawn and the cursor moves one digit on.
     */
    public static String _hextext_textchanged(String oldText, String newText) throws Exception {
        if (Common.Not(_dontchangeall) && Common.Not(_dispchangeall2) && _swapablebol) {
            // Set first, since the setText calls below raise this event again.
            _dispchangeall2 = true;
            _writtenbol = true;
            EditTextWrapper sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                    (EditText) Common.Sender(mostCurrent.activityBA));
            if (!newText.equals("")) {
                String digit = _substringall(newText, 0, 1).toUpperCase();
                // accept 0-9 and A-F, anything else becomes 0
                if (Common.Asc(BA.ObjectToChar(digit)) >= 48 && Common.Asc(BA.ObjectToChar(digit)) <= 57
                        || Common.Asc(BA.ObjectToChar(digit)) >= 65 && Common.Asc(BA.ObjectToChar(digit)) <= 70) {
                    mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence(digit));
                } else {
                    mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())]
                            .setText(BA.ObjectToCharSequence("0"));
                }
            } else {
                mostCurrent._hextext[(int) BA.ObjectToNumber(sender.getTag())].setText(BA.ObjectToCharSequence("0"));
            }
            _displaystr();
            if (Common.Not(_abortb2bol)) {
                mostCurrent._undogd.setVisible(false);
                mostCurrent._undog.setVisible(true);
                mostCurrent._savegd.setVisible(false);
                mostCurrent._saveg.setVisible(true);
            }
            if (_searchitermax > 0L) {
                _dispcolors(_searchclean.length());
            }
            // move focus to the next digit, wrapping after the last one
            int tag = (int) BA.ObjectToNumber(sender.getTag());
            if (tag < 256) {
                mostCurrent._hextext[tag + 1].RequestFocus();
            } else {
                mostCurrent._hextext[1].RequestFocus();
            }
            _dispchangeall2 = false;
            // The cursor cell's glyph becomes the image of the digit just stored, "h" + digit +
            // ".png".
            ImageViewWrapper digitImage = mostCurrent._disph[_disph_ind];
            digitImage.setBitmap(Common.LoadBitmap(File.getDirAssets(),
                    "h" + mostCurrent._hextext[tag].getText().toLowerCase() + ".png").getObject());
            mostCurrent._dispc[_disph_ind].setVisible(false);
            // After digit 256 the cursor wraps to 1.
            if (++_disph_ind > 256) {
                _disph_ind = 1;
            }
            _dispcur(_disph_ind);
            if (!_searchonh && !_searchont) {
                mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startg + Common.Floor((_disph_ind - 1) / 2.0)))));
            } else {
                mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:" + _formathex((long) (_startofsect + Common.Floor((_disph_ind - 1) / 2.0)))));
            }
        }
        return "";
    }

    public static String _hextobin(String hex) throws Exception {
        return _decint2bin(_hextodec(hex));
    }

    public static int _hextodec(String hex) throws Exception {
        // "1F" gives 15 + 1*16 = 31; blank text gives 0.
        boolean empty = hex.trim().equals("");
        long result = 0L;
        if (!empty) {
            String upper = hex.toUpperCase();
            int pos = upper.length() - 1;
            int power = 0;
            // an invalid digit resets the result to 0 and ends the scan
            scan: while (true) {
                result = 0L;
                while (pos >= 0) {
                    long code = Common.Asc(BA.ObjectToChar(_substringall(upper, pos, 1)));
                    long base = 48L;
                    if ((code < 65L || code > 70L) && (code < 48L || code > 57L)) {
                        pos = -1;
                        continue scan;
                    }
                    if (code >= 65L) {
                        base = 55L;
                    }
                    result = (long) (result + (code - base) * Common.Power(16.0, power));
                    pos--;
                    power++;
                }
                break;
            }
        }
        return (int) result;
    }

    public static int _hextodecr(String hex) throws Exception {
        // Reads the pair in reverse, the second character being the high digit: "1F" gives 15*16+1
        // = 241. _decodemsg reads its starting point this way.
        String upper = hex.toUpperCase();
        int high = Common.Asc(BA.ObjectToChar(_substringall(upper, 1, 0)));
        if (high >= 65) {
            high -= 55;
        } else {
            high -= 48;
        }
        int low = Common.Asc(BA.ObjectToChar(_substringall(upper, 0, 1)));
        if (low >= 65) {
            low -= 55;
        } else {
            low -= 48;
        }
        return high * 16 + low;
    }

    public static String _hextooct(String hex) throws Exception {
        return _decint2oct(_hextodec(hex));
    }

    /**
     * One-shot, 200 ms after _hidekeyb: enables the search fields again and swaps panel2 for
     * panel1, so the result page shows.
     */
    public static String _hidek_tick() throws Exception {
        _hidek.setEnabled(false);
        mostCurrent._searchtextt.setEnabled(true);
        mostCurrent._replacetextt.setEnabled(true);
        mostCurrent._searchhext.setEnabled(true);
        mostCurrent._replacehext.setEnabled(true);
        mostCurrent._panel2.setEnabled(true);
        mostCurrent._panel2.setVisible(false);
        mostCurrent._panel1.setVisible(true);
        return "";
    }

    /**
     * Hides the hex keyboard and gives back navigation and the toolbar; the page returns to its
     * normal height and top.
     */
    public static String _hidekb() throws Exception {
        mostCurrent._panel6.setVisible(false);
        mostCurrent._bfirst.setEnabled(true);
        mostCurrent._blast.setEnabled(true);
        mostCurrent._bnext.setEnabled(true);
        mostCurrent._bprev.setEnabled(true);
        mostCurrent._saveg.setVisible(true);
        mostCurrent._searchg.setVisible(true);
        mostCurrent._undog.setVisible(true);
        mostCurrent._abortg.setVisible(true);
        mostCurrent._savegd.setVisible(false);
        mostCurrent._searchgd.setVisible(false);
        mostCurrent._undogd.setVisible(false);
        mostCurrent._abortgd.setVisible(false);
        mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
        mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Same as _hidekb without touching the scroll, for a tap whose handler sets the scroll itself.
     */
    public static String _hidekbnoscroll() throws Exception {
        mostCurrent._panel6.setVisible(false);
        mostCurrent._bfirst.setEnabled(true);
        mostCurrent._blast.setEnabled(true);
        mostCurrent._bnext.setEnabled(true);
        mostCurrent._bprev.setEnabled(true);
        mostCurrent._saveg.setVisible(true);
        mostCurrent._searchg.setVisible(true);
        mostCurrent._undog.setVisible(true);
        mostCurrent._abortg.setVisible(true);
        mostCurrent._savegd.setVisible(false);
        mostCurrent._searchgd.setVisible(false);
        mostCurrent._undogd.setVisible(false);
        mostCurrent._abortgd.setVisible(false);
        return "";
    }

    /**
     * The fields stay disabled until _hidek_tick, 200 ms later, enables them and shows the page.
     */
    public static String _hidekeyb() throws Exception {
        mostCurrent._searchtextt.setEnabled(false);
        mostCurrent._replacetextt.setEnabled(false);
        mostCurrent._searchhext.setEnabled(false);
        mostCurrent._replacehext.setEnabled(false);
        mostCurrent._panel2.setEnabled(false);
        _hidek.setEnabled(true);
        return "";
    }

    /**
     * A keyboard changes the visible height: when it grows the keyboard has gone, so the page
     * returns to normal; when it shrinks the page gets room to scroll. This applies only while the
     * search form is shown, or the editor without the hex keyboard.
     */
    public static String _hk_heightchanged(int newHeight, int oldHeight) throws Exception {
        if ((mostCurrent._panel2.getVisible()
                || mostCurrent._panel1.getVisible() && Common.Not(mostCurrent._panel6.getVisible()))
                && _swapablebol) {
            if (newHeight > oldHeight) {
                // keyboard hidden
                mostCurrent._scroll1.getPanel()
                        .setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent(0.0F, mostCurrent.activityBA));
            } else {
                // keyboard shown: make room to scroll
                mostCurrent._scroll1.getPanel()
                        .setHeight(Common.PerYToCurrent(150.0F, mostCurrent.activityBA));
            }
        }
        return "";
    }

    /**
     * Only records the touch; false is returned, so the scroller still handles it. The first touch
     * starts _touchtimer and each move resets its counter, so a swipe ends one quiet tick later.
     */
    public static boolean _hscroll1_touch(Object viewTag, int action, float x, float y, Object motionEvent) throws Exception {
        if (_swapablebol) {
            _touchpos = (int) x;
            if (_touchstart) {
                _touchstart = false;
                _touchstartpos = _touchpos;
                _touchtimer.setEnabled(true);
            }
            _touchcounter = 0;
        }
        return false;
    }

    /**
     * Index of the next match of pattern in text from start, or -1. With wildcard parts the first
     * part is found, and each further part must start right after the previous part and its gap;
     * otherwise the search goes on from one past the first part's match. In 4-bit mode the digit
     * index becomes a byte index, and _fourbitoffset records a start on a second digit.
     */
    public static int _indexof3(String text, String pattern, int start) throws Exception {
        double found;
        if (mostCurrent._vsindx.maxnum > 0) {
            // pattern made of several parts with gaps between them
            found = -1.0;
            int offset = 0;
            boolean done = false;
            int matchStart = 0;
            while (mostCurrent._vsindx.strlen1 + offset <= text.length() && Common.Not(done)) {
                found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]), (int) (offset + start + _fourbitoffset3));
                if (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh) {
                    // skip matches that begin in the middle of a byte
                    for (; _hex8bitshift && _oddchk(found) && found != -1.0 && found < text.length() - 1; found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]),
                            (int) (found + 1.0))) {}
                    if (_hex8bitshift && _oddchk(found)) {
                        found = -1.0;
                    }
                }
                if (found > -1.0) {
                    matchStart = (int) (found - start);
                }
                boolean partsDone;
                if (found == -1.0) {
                    done = true;
                    partsDone = true;
                } else {
                    partsDone = false;
                }
                double totalLength = mostCurrent._vsindx.strlen1;
                int part;
                if (totalLength + found <= text.length()) {
                    part = 1;
                    // each following part must start right after the previous part and its gap
                    while (Common.Not(partsDone) && found > -1.0 && part < mostCurrent._vsindx.maxnum) {
                        int nextPart = part + 1;
                        double partLength = mostCurrent._vsindx.substr1[part].length();
                        double gapLength = mostCurrent._vsindx.length1[part];
                        // Parts "AB" and "C" with a gap of 2: "AB" found at 10 means "C" must be
                        // at 14.
                        int expected = (int) (found + partLength + gapLength);
                        found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[nextPart]), expected);
                        if (expected != found) {
                            found = -1.0;
                        }
                        if (found > -1.0 && nextPart == mostCurrent._vsindx.maxnum) {
                            found = matchStart + start;
                            part = nextPart;
                            done = true;
                            partsDone = true;
                            continue;
                        }
                        part = nextPart;
                    }
                } else {
                    found = -1.0;
                    part = 1;
                }
                if (found > -1.0 && part == mostCurrent._vsindx.maxnum) {
                    found = matchStart + start;
                    done = true;
                    continue;
                }
                offset = matchStart + 1;
            }
        } else {
            found = -2.0;
            // Without wildcards: one search and, in 8-bit hex mode, another after each match on an
            // odd digit; -2 only forces the first pass.
            while (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh && start < text.length() - 1 || found == -2.0) {
                found = text.indexOf(_upperc(pattern), (int) (start + _fourbitoffset3));
                if (_hex8bitshift && _oddchk(found) && found != -1.0 && _searchonh) {
                    start = (int) (found + 1.0);
                }
            }
        }
        _fourbitoffset = 0L;
        _fourbitoffset3 = 0L;
        if (_hex4bitbol) {
            // convert the nibble index to a byte index
            double half = found / 2.0;
            // Digit 9 gives byte 4 with _fourbitoffset 1; digit 8 gives byte 4 with 0.
            found = Common.Floor(half);
            if (half != found) {
                _fourbitoffset = 1L;
                _fourbitoffset3 = 0L;
            } else {
                _fourbitoffset = 0L;
                _fourbitoffset3 = 0L;
            }
        } else {
            _fourbitoffset = 0L;
            _fourbitoffset3 = 0L;
        }
        _fourbitoffset2 = 0L;
        if (_hex4bitbol) {
            // _fourbitoffset2 is 1 when the pattern has an odd number of digits.
            double halfLength = _searchstr_tmp.length() / 2.0;
            if (halfLength != Common.Floor(halfLength)) {
                _fourbitoffset2 = 1L;
            } else {
                _fourbitoffset2 = 0L;
            }
        } else {
            _fourbitoffset2 = 0L;
        }
        return (int) found;
    }

    /**
     * Like _indexof3 for digit strings, always returning the byte index: wildcard parts must
     * follow each other at fixed gaps, and odd-digit matches are not skipped.
     */
    public static int _indexof3h(String text, String pattern, int start) throws Exception {
        int found;
        if (mostCurrent._vsindx.maxnum > 0) {
            boolean done = false;
            found = 0;
            int matchStart = 0;
            for (int offset = 0; mostCurrent._vsindx.strlen1 + offset <= text.length() && Common.Not(done); offset++) {
                found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[1]), offset + start);
                if (found > -1) {
                    matchStart = found - start;
                }
                boolean partsDone;
                if (found == -1) {
                    done = true;
                    partsDone = true;
                } else {
                    partsDone = false;
                }
                int part = 1;
                while (mostCurrent._vsindx.strlen1 + found - 1 <= text.length() && Common.Not(partsDone) && found > -1
                        && part < mostCurrent._vsindx.maxnum) {
                    int nextPart = part + 1;
                    int expected = found + mostCurrent._vsindx.substr1[part].length() + mostCurrent._vsindx.length1[part];
                    found = text.indexOf(_upperc(mostCurrent._vsindx.substr1[nextPart]), expected);
                    if (expected != found) {
                        found = -1;
                    }
                    if (found > -1 && nextPart == mostCurrent._vsindx.maxnum) {
                        found = matchStart + start;
                        part = nextPart;
                        done = true;
                        partsDone = true;
                        continue;
                    }
                    part = nextPart;
                }
                // A one-part pattern has no further part to check, so its first part is the match.
                if (found > -1 && part == mostCurrent._vsindx.maxnum) {
                    found = matchStart + start;
                    done = true;
                }
            }
        } else {
            found = text.indexOf(_upperc(pattern), start);
        }
        // nibble index to byte index
        // floor(-1 / 2) is -1, so not found stays -1. For example, nibble 9 gives byte 4.
        return (int) Common.Floor(found / 2.0);
    }
public anywheresoftware.b4a.objects.ButtonWrapper _abortb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _copyrl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _regnamet = null;
public anywheresoftware.b4a.objects.EditTextWrapper _regkeyt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regb = null;
public anywheresoftware.b4a.objects.ButtonWrapper _regbh = null;
/**
 * Rounded backgrounds: Initialize2 takes the fill colour, corner radius, border width and border
 * colour. The a variants, with white borders, mark a pressed button.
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
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispk = null;
public anywheresoftware.b4a.objects.ButtonWrapper _gbutt = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rareg = null;
/**
 * Literal runs and wildcard runs of a replace pattern, filled by _reparr and _reparrt.
 */
public _reptype[] _repnew = null;
public _reptype[] _repold = null;

// Creates and styles the search, navigation and registration views and places them on the panels.
public static String  _initvars2() throws Exception{
// Change events are allowed again as the views below are created.
_dispchangeall = true;
_dispchangeall2 = false;
_dontchangeall = false;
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
mostCurrent._positl.setEnabled(false);
mostCurrent._positl2.setEnabled(false);
mostCurrent._positl3.setEnabled(false);
mostCurrent._positl4.setEnabled(false);
// The same prefixes are put in front of each position the labels show later.
_foundv = "Found:";
_positsv = "Start:";
_positev = "End:";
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
// Apply stays disabled until a file is opened read/write.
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
// Search form: the case box at the top, then the text search and replace rows, the wildcard and
// 4-bit boxes, the hex search and replace rows and the abort button at the bottom; sizes are in
// percent of the screen.
mostCurrent._panel2.AddView(mostCurrent._nocasecb.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(2F,mostCurrent.activityBA),Common.PerXToCurrent(70F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._wildchkbox.getObject(),Common.PerXToCurrent(2F,mostCurrent.activityBA),Common.PerYToCurrent(40F,mostCurrent.activityBA),Common.PerXToCurrent(50F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._fourbitchkbox.getObject(),Common.PerXToCurrent(51F,mostCurrent.activityBA),Common.PerYToCurrent(40F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
mostCurrent._panel2.AddView(mostCurrent._abortb2.getObject(),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(78F,mostCurrent.activityBA),Common.PerXToCurrent(30F,mostCurrent.activityBA),Common.PerYToCurrent(10F,mostCurrent.activityBA));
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
// Navigation row: first, previous, next and last.
mostCurrent._panel1.AddView(mostCurrent._bfirst.getObject(),Common.PerXToCurrent(25F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._bprev.getObject(),Common.PerXToCurrent(36F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._bnext.getObject(),Common.PerXToCurrent(46F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._blast.getObject(),Common.PerXToCurrent(56F,mostCurrent.activityBA),Common.PerYToCurrent(75.5F,mostCurrent.activityBA),Common.PerXToCurrent(11F,mostCurrent.activityBA),Common.PerYToCurrent(5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl.getObject(),Common.PerXToCurrent(2.5F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl2.getObject(),Common.PerXToCurrent(35F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl3.getObject(),Common.PerXToCurrent(60F,mostCurrent.activityBA),Common.PerYToCurrent(3F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._positl4.getObject(),Common.PerXToCurrent(4F,mostCurrent.activityBA),Common.PerYToCurrent(3F,mostCurrent.activityBA),Common.PerXToCurrent(45F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._offsetstart.getObject(),Common.PerXToCurrent(23F,mostCurrent.activityBA),Common.PerYToCurrent(2.2F,mostCurrent.activityBA),Common.PerXToCurrent(33.5F,mostCurrent.activityBA),Common.PerYToCurrent(4.5F,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._foundl.getObject(),Common.PerXToCurrent(64F,mostCurrent.activityBA),Common.PerYToCurrent(73F,mostCurrent.activityBA),Common.PerXToCurrent(32F,mostCurrent.activityBA),Common.PerYToCurrent(6F,mostCurrent.activityBA));
// Every digit is 0 at this point, so each text cell shows character 182 for byte 0.
_displaystr();
return "";
}
    public static fileprovider _fp;
    /**
     * Set once per process by initializeProcessGlobals.
     */
    private static boolean processGlobalsRun = false;

    // Start position and length of one run in a replace pattern
    public static class _reptype {
        public boolean IsInitialized;
        public long length1;
        public long start1;

        public void Initialize() {
            IsInitialized = true;
            start1 = 0L;
            length1 = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class ResumableSub_pauseit extends BA.ResumableSub {
        /**
         * Waits _timing ms through _delayer, then completes, so a caller may wait for its
         * "complete".
         */
        public ResumableSub_pauseit(main parent, long _timing) {
            this.parent = parent;
            this._timing = _timing;
        }
        main parent;
        long _timing;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                this.state = -1;
                main._delayer(_timing);
                // Resumes once the delayer raises its "delaycomplete" event
                Common.WaitFor("delaycomplete", processBA, this,null);
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                break;
            }
            }
        }
    }
/**
 * Returns the sub's wrapper so a caller can wait for its completion.
 */
public static  Common.ResumableSubWrapper  _pauseit(long _timing) throws Exception{
ResumableSub_pauseit rsub = new ResumableSub_pauseit(null,_timing);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub) ;
}
/**
 * The first _numofchars*2 digit cells as bytes: 128 takes all 256 digits.
 */
public static String  _pop4write(int _numofchars) throws Exception{
int _i = 0;
String _s = "";
_i = 0;
_s = "";
{
final int step3 = 1;
final int limit3 = (int) ((_numofchars)*(2));
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_s = _s+mostCurrent._hextext[_i].getText();
 }
};
return _hexdtohexs(_s);
}
/**
 * Like _pop4write, but only after a failed write, adding the held digit after cell _holdtag.
 */
public static String  _pop4write2(int _numofchars) throws Exception{
int _i = 0;
String _s = "";
_i = 0;
_s = "";
{
final int step3 = 1;
final int limit3 = (int) ((_numofchars)*(2));
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
if (_failedw) { 
_s = _s+mostCurrent._hextext[_i].getText();};
if (_failedw) { 
if (_i==_holdtag) { 
_s = _s+_holdtext;}};
 }
};
return _hexdtohexs(_s);
}
public static String  _poparr(byte[] _buffer,long _actualbytesread) throws Exception{
return _bytes2string(_buffer,_actualbytesread);
}
/**
 * Fills the digit cells from a hex string, two digits per byte, and redraws the text cells. A
 * short string leaves the rest of the page as red zeros: 40 bytes fill digits 1 to 80.
 */
public static String  _poparrdisp(String _bufferread) throws Exception{
int _i = 0;
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_i = 0;
{
final int step6 = 1;
final int limit6 = (int) (_bufferread.length());
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
// Set per cell, since each setText raises a change event.
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
_holdtext = mostCurrent._hextext[_i].getText();
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence(_substringall(_bufferread,(int) (_i-1),(int) (1))));
mostCurrent._hextext[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Glyph of the digit: value+1 indexes _dispchars, so "A" picks slot 11.
mostCurrent._disph[_i].setBitmap(mostCurrent._dispchars[(int) (_asciioffset(mostCurrent._hextext[_i].getText())+1)].getBitmap());
mostCurrent._dispb[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back1.png").getObject());
 }
};
// Cells past the end of the data are cleared to "0" and marked red
if (_bufferread.length()<_sectorsize*2) { 
{
final int step15 = 1;
final int limit15 = (int) (256);
for (_i = (int) (_bufferread.length()+1); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence("0"));
mostCurrent._hextext[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._disph[_i].setBitmap(mostCurrent._dispchars[(int) (0+1)].getBitmap());
mostCurrent._dispb[_i].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
 }
};};
// Flags the display refresh as coming from an edit-area update
_updateeditbol = anywheresoftware.b4a.keywords.Common.True;
_displaystr();
_updateeditbol = anywheresoftware.b4a.keywords.Common.False;
_dispchangeall = anywheresoftware.b4a.keywords.Common.True;
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Writes two digits of _bufferread into digit cells _base+1 and _base+2 with their glyphs: base 8
 * gives cells 9 and 10.
 */
public static String  _poparrdispsingle(String _bufferread,int _base) throws Exception{
int _i = 0;
int _numofchars = 0;
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
_numofchars = 0;
_numofchars = (int) (2);
{
final int step5 = 1;
final int limit5 = (int) (_base+_numofchars);
for (_i = (int) (_base+1); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
_holdtext = mostCurrent._hextext[_i].getText();
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence(_substringall(_bufferread,(int) (_i-_base-1),(int) (1))));
mostCurrent._disph[_i].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h"+mostCurrent._hextext[_i].getText().toLowerCase()+".png").getObject());
 }
};
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * One-shot: turns the pressed navigation buttons blue again and marks navigation done.
 */
public static String  _presstimer_tick() throws Exception{
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blast.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_navbol = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11); mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blast.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
return "";
}
/**
 * Runs the process-global setup of this class and of the starter service once per process.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Timers are process globals, so they live across a recreated activity; _activity_create sets them
 * up each time.
 */
public static String  _process_globals() throws Exception{
_enanav = new anywheresoftware.b4a.objects.Timer();
_presstimer = new anywheresoftware.b4a.objects.Timer();
_hidek = new anywheresoftware.b4a.objects.Timer();
_abortt = new anywheresoftware.b4a.objects.Timer();
_abortt2 = new anywheresoftware.b4a.objects.Timer();
_statusrun1 = new anywheresoftware.b4a.objects.Timer();
_statusrun2 = new anywheresoftware.b4a.objects.Timer();
_blinktimer = new anywheresoftware.b4a.objects.Timer();
_kbtimer = new anywheresoftware.b4a.objects.Timer();
_touchtimer = new anywheresoftware.b4a.objects.Timer();
_scrollactivatetimer = new anywheresoftware.b4a.objects.Timer();
_openrtimer = new anywheresoftware.b4a.objects.Timer();
_openwtimer = new anywheresoftware.b4a.objects.Timer();
_searchttimer = new anywheresoftware.b4a.objects.Timer();
_replacettimer = new anywheresoftware.b4a.objects.Timer();
_searchhtimer = new anywheresoftware.b4a.objects.Timer();
_replacehtimer = new anywheresoftware.b4a.objects.Timer();
_fp = new com.obdador.hexedit.fileprovider();
return "";
}
/**
 * Reads up to _blocksize bytes at _position into the buffers: _bufferreadstr holds the raw text,
 * _bufferreadstr_tmp the text upper-cased for a case-insensitive text search, and the s copies
 * hold hex digits in 4-bit mode. Errors show a message box.
 */
public static String  _readfile(int _offset,int _blocksize,long _position,int _buffersize) throws Exception{
byte[] _buffer = null;
int _actualblocksize = 0;
String _readstr = "";
_buffer = new byte[_buffersize];
_actualblocksize = 0;
try { _disableswipe();
// Near the end of the file only the remaining bytes are read, the last one included
if (_blocksize>=_rasize-_position) { 
// With 1000 bytes and a 128-byte page at 896, 104 bytes are read. At or past the end nothing is
// read, and the buffers and _actualbytesread keep their values.
_actualblocksize = (int) (_rasize-_position);
 }else {
_actualblocksize = _buffersize;
 };
if (_actualblocksize >0) { 
_actualbytesread = mostCurrent._ra.ReadBytes(_buffer,_offset,_actualblocksize,_position);
_readstr = _poparr(_buffer,_actualbytesread);
_bufferreadstr = _readstr;
_bufferreadstr_tmp = _readstr;
_bufferreadstrs = _readstr;
_bufferreadstr_tmps = _readstr;
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_bufferreadstr_tmps = _hexfall(_readstr);
_bufferreadstrs = _hexfall(_bufferreadstrs);
 };
if (_nocasebol==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_searchonh)) { 
_bufferreadstr_tmp = _bufferreadstr_tmp.toUpperCase();
 };
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24); anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Invalid File/Path"),processBA);
 };
return "";
}
/**
 * Checks a typed name and key: the decoded key must equal the name and its date be within 260 of
 * today, both read as yyyyMMdd numbers. On a match they are stored through _storereg and the full
 * version is unlocked.
 */
public static String  _regb_click() throws Exception{
String _datetmp1 = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_datetmp1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if ((mostCurrent._regnamet.getText().trim().equals("") == false) && (mostCurrent._regkeyt.getText().trim().equals("") == false)) { 
if ((_decodemsg(mostCurrent._regkeyt.getText())).equals(mostCurrent._regnamet.getText())) { 
// _datetmp was set by the _decodemsg call above.
if (anywheresoftware.b4a.keywords.Common.Abs(_clng(_datetmp1)-_clng(_datetmp))<260) { 
_storereg(mostCurrent._regnamet.getText(),mostCurrent._regkeyt.getText());
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Complete!"),BA.ObjectToCharSequence("Congratulations"),processBA);};
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Sampleware Hex Editor"));
_regbol = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Failed Please verify Key"),BA.ObjectToCharSequence("Info"),processBA);};
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Failed Please verify Key"),BA.ObjectToCharSequence("Info"),processBA);};
 };
 };
// The editor page comes back whatever the outcome.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows where the full version can be had.
 */
public static String  _regbh_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("To get the full version please goto :"+anywheresoftware.b4a.keywords.Common.CRLF+"Goto http://m.slideme.org/application/sampleware-hex-editor"),BA.ObjectToCharSequence("How to Upgrade to Full Version"),processBA);
return "";
}
/**
 * Restores registration at start: it holds when the stored name equals the decoded stored key and
 * readme3.txt's date is near the key's date. Whatever the outcome, hex search is then set to digit
 * (4-bit) mode and the labels say so.
 */
public static String  _regchk() throws Exception{
String _ttt = "";
String _tmp1str = "";
String _datetmp1 = "";
_ttt = "";
_tmp1str = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regkey.dat")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"readme3.txt")) { 
long _lastmodified = anywheresoftware.b4a.keywords.Common.File.LastModified(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"readme3.txt");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_datetmp1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(_lastmodified);
_ttt = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regname.dat");
// Decoded before the comparison, since _decodemsg sets _datetmp.
_tmp1str = _decodemsg(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regkey.dat"));
if ((_ttt).equals(_tmp1str) && anywheresoftware.b4a.keywords.Common.Abs(_clng(_datetmp1)-_clng(_datetmp))<260) { 
_regbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._replacehexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._replacetextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_regbol = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_proversionbol) { 
_regbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._replacehexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._replacetextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_hex4bitbol0 = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fourbitchkbox.setText(BA.ObjectToCharSequence("8bit Word Active"));
mostCurrent._searchhexb.setText(BA.ObjectToCharSequence("Search 4bit Hex"));
mostCurrent._replacehexb.setText(BA.ObjectToCharSequence("Replace 4bit Hex"));
return "";
}
/**
 * Shows the registration form instead of the page.
 */
public static String  _regit_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_silentbol = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Opens the full version's store page in a browser.
 */
public static String  _regitnew_click() throws Exception{
Phone.PhoneIntents _isx = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_isx.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.hexeditpro&hl=en"));
return "";
}
/**
 * Splits a hex replace pattern into literal runs (_repnew) and "?" runs (_repold) and builds
 * _replacestr_tmp. In 8-bit mode literals become characters and each "?" stays one character:
 * "41??42" gives "A??B", with one wildcard run at output position 1 of length 2.
 */
public static String  _reparr(String _tmps) throws Exception{
int _choose = 0;
int _i = 0;
int _outpos = 0;
boolean _choose2 = false;
_repnewmax = (int) (0);
_repoldmax = (int) (0);
_replacestr_tmp = "";
// Splits the pattern into literal runs (repnew) and runs of "?" wildcards (repold);
// wildcard starts are positions in the converted output
while (_choose==0 || _i>=0) {
_i = _tmps.indexOf("?",_choose);
if (_i>_choose || _i<0) { 
mostCurrent._repnew[_repnewmax].start1 = (long) (_choose);
if (_i>0) { 
mostCurrent._repnew[_repnewmax].length1 = (long) (_i-_choose);
 }else if(_choose==0) { 
mostCurrent._repnew[_repnewmax].length1 = _tmps.length();
 }else {
mostCurrent._repnew[_repnewmax].length1 = _tmps.length()-_choose;
 };
if (mostCurrent._repnew[_repnewmax].length1>0) { 
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_replacestr_tmp = _replacestr_tmp+_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1));
 }else {
_replacestr_tmp = _replacestr_tmp+_hexdtohexs(_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1)));
mostCurrent._repnew[_repnewmax].length1 = (long) (mostCurrent._repnew[_repnewmax].length1/(double)2);
 };
_outpos = (int) (_outpos+mostCurrent._repnew[_repnewmax].length1);
_repnewmax = (int) (_repnewmax+1);
 };
 };
_choose = -1;
if (_i>=0) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].start1 = (long) (_outpos);
mostCurrent._repold[_repoldmax].length1 = (long) (1);
_outpos = (int) (_outpos+1);
_choose2 = false;
while (_choose2!=anywheresoftware.b4a.keywords.Common.True) {
if (_i<_tmps.length()-1) { 
_i = (int) (_i+1);
if ((_substringall(_tmps,_i,(int) (1))).equals("?")) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].length1 = (long) (mostCurrent._repold[_repoldmax].length1+1);
_outpos = (int) (_outpos+1);
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_repoldmax = (int) (_repoldmax+1);
 };
if (_i>=0) { 
// A "?" as the last character ends the loop; otherwise the next pass starts at _i.
if ((_i>=0 && _i<_tmps.length()-1) || (_substringall(_tmps,_i,(int) (1))).equals("?") == false) { 
_choose = (int) (_i);
 }else {
_i = -1;
 };
 };
 }
;
return "";
}
/**
 * Same split for a text pattern, where starts are pattern positions: "ab?c" gives the runs "ab",
 * "?" at 2 and "c".
 */
public static String  _reparrt(String _tmps) throws Exception{
int _choose = 0;
int _i = 0;
boolean _choose2 = false;
_repnewmax = (int) (0);
_repoldmax = (int) (0);
_replacestr_tmp = "";
// Splits the pattern into literal runs (repnew) and runs of "?" wildcards (repold)
while (_choose==0 || _i>=0) {
_i = _tmps.indexOf("?",_choose);
if (_i>_choose || _i<0) { 
mostCurrent._repnew[_repnewmax].start1 = (long) (_choose);
if (_i>0) { 
mostCurrent._repnew[_repnewmax].length1 = (long) (_i-_choose);
 }else if(_choose==0) { 
mostCurrent._repnew[_repnewmax].length1 = _tmps.length();
 }else {
mostCurrent._repnew[_repnewmax].length1 = _tmps.length()-_choose;
 };
if (mostCurrent._repnew[_repnewmax].length1>0) { 
_replacestr_tmp = _replacestr_tmp+_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1));
_repnewmax = (int) (_repnewmax+1);
 };
 };
_choose = -1;
if (_i>=0) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].start1 = (long) (_i);
mostCurrent._repold[_repoldmax].length1 = (long) (1);
_choose2 = false;
while (_choose2!=anywheresoftware.b4a.keywords.Common.True) {
if (_i<_tmps.length()-1) { 
_i = (int) (_i+1);
if ((_substringall(_tmps,_i,(int) (1))).equals("?")) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].length1 = (long) (mostCurrent._repold[_repoldmax].length1+1);
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_repoldmax = (int) (_repoldmax+1);
 };
if (_i>=0) { 
if ((_i>=0 && _i<_tmps.length()-1) || (_substringall(_tmps,_i,(int) (1))).equals("?") == false) { 
_choose = (int) (_i);
 }else {
_i = -1;
 };
 };
 }
;
return "";
}
/**
 * Shows the pressed background; _replacehtimer does the work 300 ms later, after it is drawn.
 */
public static String  _replacehexb_click() throws Exception{
mostCurrent._dummybutton = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl10a.getObject());
_replacehtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Room for the keyboard under this lower field.
 */
public static String  _replacehext_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._scroll1.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
 };
return "";
}
/**
 * Keeps the field upper-case hex, with "?" while wildcards are on: valid text is upper-cased in
 * place, invalid text is replaced by the old text with the cursor one step left, and empty text is
 * left alone.
 */
public static String  _replacehext_textchanged(String _old,String _new) throws Exception{
int _cur = 0;
_cur = 0;
_cur = mostCurrent._replacehext.getSelectionStart();
if (_dontrepeat) { 
if (_swapablebol) { 
if (_checkvalidhex2(_new)==anywheresoftware.b4a.keywords.Common.True) { 
_dontrepeat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(_new.toUpperCase()));
mostCurrent._replacehext.setSelectionStart(_cur);
_dontrepeat = anywheresoftware.b4a.keywords.Common.True;
 }else if(((_new).equals(""))== false) { 
// Invalid input: restore the previous text
_dontrepeat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(_old.toUpperCase()));
mostCurrent._replacehext.setSelectionStart((int) (_cur-1));
_dontrepeat = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
public static void  _replacehtimer_tick() throws Exception{
ResumableSub_replacehtimer_tick rsub = new ResumableSub_replacehtimer_tick(null);
rsub.resume(processBA, null);
}
/**
 * Writes _newpattern over the source from the first match of _pattern, keeping the length:
 * ("abcdef", "cd", "XYZ") gives "abXYZf". No match, or a replacement running past the end, gives
 * "".
 */
public static String  _replacepattern(String _source,String _pattern,String _newpattern) throws Exception{
int _tmp = 0;
_tmp = 0;
_tmp = _source.indexOf(_pattern,(int) (0));
if (_tmp>-1 && (_tmp+_newpattern.length())<=_source.length()) { 
return _substringall(_source,(int) (0),_tmp)+_newpattern+_substringall(_source,(int) (_tmp+_newpattern.length()),0);
 }else {
return "";
 }
}
	static boolean afterFirstLayout;
	BALayout layout;

/**
 * One search hit: foundit, its offset in the page; founditmax, its file position; start1 and end1,
 * the page's first and last byte; fourbitoffsetiter, 1 for a match on a byte's second digit.
 */
public static class _searchtype {
public boolean IsInitialized;
public long foundit;
public long founditmax;
public long start1;
public long end1;
public long fourbitoffsetiter;
public void Initialize() {
IsInitialized = true;
foundit = 0L;
founditmax = 0L;
start1 = 0L;
end1 = 0L;
fourbitoffsetiter = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
/**
 * A wildcard text pattern: parts substr1[1..maxnum], each followed by a gap of length1[k]
 * wildcards, with sindx1[k] the part's start and strlen1 the whole length. "AB??C" gives "AB" with
 * a gap of 2, then "C", and length 5.
 */
public static class _sindx1type {
public boolean IsInitialized;
public int maxnum;
public int[] sindx1;
public String[] substr1;
public int[] length1;
public int strlen1;
public void Initialize() {
IsInitialized = true;
maxnum = 0;
sindx1 = new int[100];
substr1 = new String[100];
java.util.Arrays.fill(substr1,"");
length1 = new int[100];
strlen1 = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}

/**
 * Polls every 5 ms until the layout has a width, fixes its size, then runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
@Override
public void run() {
if (afterFirstLayout || mostCurrent == null) {
return;
}
if (mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
return;
}
mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
afterFirstLayout = true;
mostCurrent.afterFirstLayout();
}
}
/**
 * A menu item raises <event>_click with its title as sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
@Override
public boolean onMenuItemClick(MenuItem item) {
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}
/**
 * Raises activity_keypress; a back key that the event does not consume finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
int kc;
@Override
public void run() {
runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
if (handled != null && !handled) {
//the back key closes the activity when the event did not consume it
if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
finish();
return true;
}
return false;
}
return true;
}
}
/**
 * Holds the activity weakly so a pending message does not keep it alive; a message for an activity
 * that is no longer current is dropped.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;
public ResumeMessage(Activity activity) {
this.activity = new WeakReference<>(activity);
}
@Override
public void run() {
main current = mostCurrent;
if (current == null || current != activity.get()) {
return;
}
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (main) Resume **");
if (current == mostCurrent) {
processBA.raiseEvent(current._activity, "activity_resume", null);
}
}
}
/**
 * Event targets: the resumable subs wait for these names and receive their arguments, so the
 * bodies have nothing to do.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _ion_event(String _method,Object[] _args) throws Exception{
}
//steps back to the previous search hit or the previous sector
public static class ResumableSub_bprev_click extends BA.ResumableSub {
public ResumableSub_bprev_click(com.obdador.hexedit.main parent) {
this.parent = parent;
}
com.obdador.hexedit.main parent;
long _startg_tmp = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_startg_tmp = 0L;
_noprocess = true;
_writtenbol = true;
if (true) break;

case 1:
//if
this.state = 34;
if (_prevbol) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_prevbol = false;
parent.mostCurrent._bprev.setColor(Colors.Red);
// Sleep(0) lets the red colour draw before the page is read.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 35;
return;
case 35:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 27;
if (_fileopen) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// In a search, one stored hit back and never before hit 1; _searchstring then shows it without
// searching.
_searchiter = (long) (_searchiter-1);
if (true) break;

case 7:
//if
this.state = 12;
if (_searchiter<1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_searchiter = (long) (1);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 26;
if (_searchont) { 
this.state = 15;
}else if(_searchonh) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 15:
this.state = 26;
_searchstring(_searchclean);
if (true) break;

case 17:
this.state = 26;
_searchhex(_searchclean);
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
//if
this.state = 25;
// One page back, never below the start offset: 0x100 with offset 0 gives 0x80, and a start under
// one page, or at the offset, goes to the offset.
if (_startg>=_sectorsize && _startg>_hextodec(parent.mostCurrent._offsetstart.getText())) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
_startg = (long) (_startg-_sectorsize);
if (true) break;

case 24:
this.state = 25;
_startg = (long) (_hextodec(parent.mostCurrent._offsetstart.getText()));
if (true) break;

case 25:
this.state = 26;
_startg_tmp = _startg;
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
parent.mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg_tmp)));
parent.mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex((long) (_startg_tmp+_actualbytesread-1))));
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 28;
_startg_tmp = _startg;
parent.mostCurrent._disp[(int) (1)].setEnabled(true);
if (true) break;

case 28:
//if
this.state = 33;
// Focus goes to the hit's text cell, or to cell 1 outside a search.
if ((!_searchont && !_searchonh) || _founditat<0) { 
this.state = 32;
}else {
this.state = 30;
}if (true) break;

case 30:
this.state = 33;
parent.mostCurrent._disp[(int) (_founditat+1)].RequestFocus();
if (true) break;

case 32:
this.state = 33;
parent.mostCurrent._disp[(int) (1)].RequestFocus();
if (true) break;

case 33:
this.state = 34;
parent.mostCurrent._disp[(int) (1)].setEnabled(true);
_presstimer.setEnabled(true);
_prevbol = true;
if (true) break;

case 34:
this.state = -1;
if (true) break;
}
}
}
}
public static class ResumableSub_disp_FocusChanged extends BA.ResumableSub {
public ResumableSub_disp_FocusChanged(com.obdador.hexedit.main parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
com.obdador.hexedit.main parent;
boolean _hasfocus;
anywheresoftware.b4a.objects.EditTextWrapper _tmptxt = null;
int _iter1 = 0;
int _xd = 0;
int step23;
int limit23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tmptxt = new anywheresoftware.b4a.objects.EditTextWrapper();
_iter1 = 0;
_tmptxt = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
//if
this.state = 6;
if (_searchonh || _searchont) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Cell n is byte n-1 of the page.
parent.mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startofsect+(BA.ObjectToNumber(_tmptxt.getTag())-1)))));
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startg+(BA.ObjectToNumber(_tmptxt.getTag())-1)))));
 if (true) break;

case 6:
//if
this.state = 31;
if (_swapablebol) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// Keyboard height events start once a text cell is used.
parent.mostCurrent._hk.AddHeightChangedEvent(mostCurrent.activityBA);
if (true) break;

case 9:
//if
this.state = 30;
if (_hasfocus) { 
this.state = 11;
}else {
this.state = 29;
}if (true) break;

case 11:
this.state = 12;
_globaldispind = (int) (BA.ObjectToNumber(_tmptxt.getTag()));
if (true) break;

case 12:
//if
this.state = 17;
// As in _disp_click, cells past 80 scroll up to stay above the keyboard.
if (_globaldispind>80) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
parent.mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// The scroll is set again after 10 ms, once the panel's new height has been laid out.
Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 32;
return;
case 32:
this.state = 17;
parent.mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent.mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 if (true) break;

case 17:
this.state = 18;
_xd = 0;
if (true) break;

case 18:
//for
this.state = 21;
this.step23 = 1;
// All 128 cells get the same text size.
this.limit23 = (int) (128);
_xd = (int) (1) ;
this.state = 33;
if (true) break;

case 20:
this.state = 34;
parent.mostCurrent._disp[_xd].setTextSize((float) (11));
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._disp[(int) (BA.ObjectToNumber(_tmptxt.getTag()))].setTextSize((float) (11));
// The cursor goes to the cell's first digit: cell 5 gives digit 9.
_iter1 = (int) (_globaldispind*2-1);
_hextext_manual(_iter1);
if (true) break;

case 22:
//if
this.state = 27;
if (_disph_ind>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 27;
parent.mostCurrent._dispc[_disph_ind].setVisible(false);
 if (true) break;

case 27:
this.state = 30;
_disph_ind = _iter1;
_blinktimer.setEnabled(true);
 if (true) break;

case 29:
this.state = 30;
parent.mostCurrent._disp[(int) (BA.ObjectToNumber(_tmptxt.getTag()))].setTextSize((float) (11));
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = -1;
if (true) break;

case 33:
//for
this.state = 21;
if ((step23 > 0 && _xd <= limit23) || (step23 < 0 && _xd >= limit23)) this.state = 20;
if (true) break;

case 34:
this.state = 33;
_xd = (int) (0+_xd+step23) ;
if (true) break;
}
}
}
}
public static class ResumableSub_dispcur extends BA.ResumableSub {
public ResumableSub_dispcur(com.obdador.hexedit.main parent,int _tag1) {
this.parent = parent;
this._tag1 = _tag1;
}
com.obdador.hexedit.main parent;
int _tag1;
int _ycol = 0;
int _xcol = 0;
int _xd = 0;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Moves focus to the text cell of digit _tag1, ceil(_tag1/2), so digit 9 gives cell 5. Change
// events stay off for the whole run, with 100 ms pauses between steps, and come back at the end.
this.state = 1;
_ycol = 0;
_xcol = 0;
_dispchangeall = false;
_ycol = (int) (Common.Floor((double) (_tag1)/2)+(_tag1%2));
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 5;
return;
case 5:
this.state = 1;
_xd = 0;
 if (true) break;

case 1:
//for
this.state = 4;
this.step7 = 1;
this.limit7 = (int) (128);
_xd = (int) (1) ;
this.state = 6;
if (true) break;

case 3:
this.state = 7;
parent.mostCurrent._disp[_xd].setTextSize((float) (11));
 if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._disp[_ycol].setTextSize((float) (11));
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 8;
return;
case 8:
this.state = -1;
parent.mostCurrent._disp[_ycol].RequestFocus();
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 9;
return;
case 9:
this.state = -1;
_dispchangeall = true;
 if (true) break;

case 6:
//for
this.state = 4;
if ((step7 > 0 && _xd <= limit7) || (step7 < 0 && _xd >= limit7)) this.state = 3;
if (true) break;

case 7:
this.state = 6;
_xd = (int) (0+_xd+step7) ;
if (true) break;
}
}
}
}
public static boolean  _hk_handleaction() throws Exception{
return false;
}
/**
 * Turning wildcards off clears the replace field, whose "?" marks are no longer valid.
 */
public static String  _wildchkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_wildrepbol = true;
mostCurrent._wildchkbox.setText(BA.ObjectToCharSequence("WildCard Replace On"));
 }else {
_wildrepbol = false;
mostCurrent._wildchkbox.setText(BA.ObjectToCharSequence("WildCard Replace Off"));
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Puts the snapshot back: all 256 digits with their glyphs and all 128 text cells.
 */
public static String  _undoedit() throws Exception{
int _xundo = 0;
_xundo = 0;
_dispchangeall = false;
{
final int step3 = 1;
final int limit3 = (int) (256);
_xundo = (int) (1) ;
for (;(step3 > 0 && _xundo <= limit3) || (step3 < 0 && _xundo >= limit3) ;_xundo = ((int)(0 + _xundo + step3))  ) {
_dontchangeall = true;
mostCurrent._hextext[_xundo].setText(BA.ObjectToCharSequence(_hextextold[_xundo]));
mostCurrent._disph[_xundo].setBitmap(Common.LoadBitmap(File.getDirAssets(),"h"+mostCurrent._hextext[_xundo].getText().toLowerCase()+".png").getObject());
_dontchangeall = false;
if (_xundo<129) { 
mostCurrent._disp[_xundo].setText(BA.ObjectToCharSequence(_dispold[_xundo]));
 };
 }
};
_dispchangeall = true;
return "";
}
public static String  _undog_click() throws Exception{
_undoedit();
mostCurrent._undog.setVisible(false);
mostCurrent._undogd.setVisible(true);
mostCurrent._saveg.setVisible(false);
mostCurrent._savegd.setVisible(true);
return "";
}
/**
 * Takes the snapshot that undo restores: each digit and, through the same mapping as _displaystr,
 * its text cell.
 */
public static String  _updateedit() throws Exception{
int _upd = 0;
_upd = 0;
{
final int step3 = 1;
final int limit3 = (int) (256);
_upd = (int) (1) ;
for (;(step3 > 0 && _upd <= limit3) || (step3 < 0 && _upd >= limit3) ;_upd = ((int)(0 + _upd + step3))  ) {
_hextextold[_upd] = mostCurrent._hextext[_upd].getText();
_dispold[(int) (Common.Floor((double) (_upd)/2)+(_upd%2))] = mostCurrent._disp[(int) (Common.Floor((double) (_upd)/2)+(_upd%2))].getText();
 }
};
return "";
}
/**
 * Upper-cases only for a case-insensitive text search, to match the upper-cased buffer.
 */
public static String  _upperc(String _tmpstr) throws Exception{
if (_nocasebol && !_searchonh) { 
_tmpstr = _tmpstr.toUpperCase();
 };
return _tmpstr;
}
public static long  _min2(long _valx,long _valy) throws Exception{
if (_valx>_valy) { 
return _valy;
 }else {
return _valx;
 }
}
/**
 * Target of the delayer's CallSubDelayed; _pauseit waits for this event.
 */
public static void  _delaycomplete() throws Exception{
}
public com.obdador.hexedit.clsexplorer _fd1 = null;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputst = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputst = null;
/**
 * File-name part of name: "a/b.bin" gives "b.bin". "", "." and ".." get a "_" in front so the
 * result names a file, and null gives "_".
 */
private static String _lastpathsegment(String name) {
String base = new java.io.File(name == null ? "" : name).getName();
if (base.equals("") || base.equals(".") || base.equals("..")) {
return "_" + base;
}
return base;
}
// Resumable sub that asks for storage permission, lets the user pick a file and opens it for editing.
public static class ResumableSub_openfilesr extends BA.ResumableSub {
int limit96;
int step96;
String _mypath = "";
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;
int _filelist1 = 0;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dirtmp = "";
String _filenametmp = "";
_loadresult _res = null;
JavaObject _ctxt = null;
String _dirext = "";
int _x1 = 0;
main parent;
public ResumableSub_openfilesr(main parent) {
this.parent = parent;
}
@Override
public void resume(BA ba, Object[] os) throws Exception {
while (true) {
try {
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// Change events off and the search state reset for the new file.
_dispchangeall = false;
_eofile = false;
_searchiter = (long) (1);
_searchitermax = (long) (0);
_founditat_max = (long) (0);
_fileopen = false;
_startg = (long) (_hextodec(mostCurrent._offsetstart.getText()));
_nowstart = true;
_searchont = false;
_searchonh = false;
mostCurrent._applyb.setTextColor(Colors.DarkGray);
mostCurrent._applyb.setEnabled(false);
_opentype = (int) (1);
_saveable = false;
_mypath = "";
_rp = new RuntimePermissions();
// Waits for the permission answer, which state 42 receives.
_rp.CheckAndRequest(processBA, "android.permission.READ_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
state = 42;
return;
case 1:
state = 16;
if (_filelist1 == 0) {
state = 3;
continue;
}
state = 5;
continue;
case 3:
// built-in file explorer dialog
state = 16;
mostCurrent._fd1._initialize(mostCurrent.activityBA, mostCurrent._activity, _mypath, "", true, false, "Open");
mostCurrent._fd1._dialogrect.setLeft(Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setRight(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setTop(Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
mostCurrent._fd1._dialogrect.setBottom(Common.PerYToCurrent(95.0F, mostCurrent.activityBA));
mostCurrent._fd1._backgroundcolor = Colors.LightGray;
mostCurrent._fd1._bordercolor = Colors.RGB(128, 128, 128);
mostCurrent._fd1._fastscrollenabled = true;
mostCurrent._fd1._foldertextcolor = Colors.Black;
mostCurrent._fd1._filetextcolor1 = Colors.Blue;
mostCurrent._fd1._filetextcolor2 = Colors.White;
mostCurrent._fd1._dividercolor = Colors.Gray;
mostCurrent._fd1._explorer();
_filenamepath = mostCurrent._fd1._selection.ChosenPath + "/" + mostCurrent._fd1._selection.ChosenFile;
_filename = mostCurrent._fd1._selection.ChosenFile;
_filerealname = _filename;
_filepathstr = mostCurrent._fd1._selection.ChosenPath;
_sa = Common.File.ReadBytes(_filepathstr, _filerealname);
_fileopen = false;
continue;
case 5:
// system content chooser
state = 6;
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA, "*/*", "Choose File");
Common.WaitFor("cc_result", processBA, this, null);
state = 43;
return;
case 6:
state = 15;
// A cancelled chooser leaves no file to open.
if (_res.Success) {
state = 8;
continue;
}
state = 14;
continue;
case 8:
state = 9;
// The content name is replaced by the file part of its display name for the local copy.
_res.RealName = _lastpathsegment(_getfileinfobyindex("_display_name", _res.filename));
_filerealname = _res.RealName;
_filename = _res.filename;
_filepathstr = _res.Dir;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
mostCurrent._inputst = Common.File.OpenInput(_dirtmp, _filenametmp);
continue;
case 9:
state = 12;
// An old copy with the same name is deleted first.
if (Common.File.Exists(Common.File.getDirDefaultExternal(), _filerealname)) {
state = 11;
}
continue;
case 11:
state = 12;
Common.File.Delete(Common.File.getDirDefaultExternal(), _filerealname);
continue;
case 12:
// copy the chosen content into a local file
state = 15;
mostCurrent._outputst = Common.File.OpenOutput(Common.File.getDirDefaultExternal(), _filerealname, false);
Common.WaitFor("complete", processBA, this, Common.File.Copy2Async(processBA, mostCurrent._inputst.getObject(), mostCurrent._outputst.getObject()));
state = 44;
return;
case 14:
state = 15;
_filelist1 = 0;
continue;
case 15:
state = 16;
continue;
case 16:
state = 21;
// Any open file is closed first; an error here only leaves _fileopen false (state 20).
catchState = 20;
state = 18;
continue;
case 18:
state = 21;
catchState = 20;
_fileopen = false;
mostCurrent._ra.Close();
continue;
case 20:
state = 21;
catchState = 0;
_fileopen = false;
continue;
case 21:
state = 22;
catchState = 0;
continue;
case 22:
state = 41;
if (_filelist1 == 1) {
state = 24;
}
continue;
case 24:
state = 25;
continue;
case 25:
state = 40;
catchState = 39;
state = 27;
continue;
case 27:
state = 28;
catchState = 39;
continue;
case 28:
state = 37;
if (!_filename.equals("")) {
state = 30;
continue;
}
state = 32;
continue;
case 30:
state = 37;
// The copy is opened read-only from the app's external files folder, and _rasize is read here
// once.
mostCurrent._ra.Initialize(_dirext, _filerealname, true);
mostCurrent._ra.Close();
mostCurrent._ra.Initialize(_dirext, _filerealname, true);
mostCurrent._ra.Flush();
_fileopen = true;
_eofile = false;
_rasize = mostCurrent._ra.getSize();
// The name is shown up to 22 characters, with the size.
mostCurrent._filet.setText(BA.ObjectToCharSequence("[" + _substringall(_filerealname, 0, (int) Common.Min(_filerealname.length(), 22)) + "] Size: " + _fsizer(_rasize)));
mostCurrent._searchgd.setVisible(false);
mostCurrent._searchg.setVisible(true);
continue;
case 32:
// no file: reset the display
state = 33;
mostCurrent._searchg.setVisible(false);
mostCurrent._searchgd.setVisible(true);
mostCurrent._filet.setText(BA.ObjectToCharSequence(""));
_x1 = 0;
continue;
case 33:
state = 36;
this.step96 = 1;
limit96 = (int) (256);
_x1 = (int) (1);
state = 45;
continue;
case 35:
state = 46;
_dontchangeall = false;
mostCurrent._hextext[_x1].setColor(Colors.Blue);
mostCurrent._dispb[_x1].SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
mostCurrent._disph[_x1].setBitmap(mostCurrent._dispchars[1].getBitmap());
mostCurrent._hextext[_x1].setText(BA.ObjectToCharSequence("0"));
continue;
case 36:
state = 37;
_displaystr();
_updateedit();
continue;
case 37:
state = 40;
_dispchangeall = true;
// _openrtimer_tick shows the first page 20 ms later.
_openrtimer.setEnabled(true);
continue;
case 39:
state = 40;
catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()), BA.ObjectToCharSequence("Invalid File/Path"), processBA);
continue;
case 40:
state = 41;
catchState = 0;
continue;
case 41:
state = -1;
continue;
case 42:
state = 1;
_permission = (String) os[0];
_result = (Boolean) os[1];
_mypath = Common.File.getDirDefaultExternal();
// The content chooser is used whatever the permission answer.
_filelist1 = 1;
continue;
case 43:
state = 6;
_success = (Boolean) os[0];
_dirtmp = (String) os[1];
_filenametmp = (String) os[2];
_res = _createloadresult(_success, _dirtmp, _filenametmp);
continue;
case 44:
state = 15;
_success = (Boolean) os[0];
// The copy is done, so the output stream is closed.
mostCurrent._outputst.Close();
continue;
case 45:
state = 36;
if ((step96 > 0 && _x1 <= limit96) || (step96 < 0 && _x1 >= limit96)) {
state = 35;
}
continue;
case 46:
state = 45;
_x1 = _x1 + step96;
continue;
default:
continue;
}
}
}
catch (Exception e) {
// A failing state with a catch target goes there; otherwise the error leaves the sub.
if (catchState == 0)
throw e;
state = catchState;
processBA.setLastException(e);
}
}
}
}

// Resumable state machine: asks for storage permission, lets the user pick a file
// (file explorer or content chooser), copies it locally and opens it for editing.
public static class ResumableSub_openfilesw extends BA.ResumableSub {
public ResumableSub_openfilesw(main parent) {
this.parent = parent;
}
main parent;
int limit95;
int step95;
String _mypath = "";
RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;
int _filelist1 = 0;
Phone.ContentChooser _cc = null;
boolean _success = false;
String _dirtmp = "";
String _filenametmp = "";
_loadresult _res = null;
JavaObject _ctxt = null;
String _dirext = "";
int _x1 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dispchangeall = false;
_eofile = false;
_searchiter = 1L;
_searchitermax = 0L;
_founditat_max = 0L;
_fileopen = false;
_startg = _hextodec(mostCurrent._offsetstart.getText());
_nowstart = true;
_searchont = false;
_searchonh = false;
// Read/write mode: Apply looks active, and replaces may write once _openwtimer_tick sets
// _writeable.
mostCurrent._applyb.setTextColor(Colors.Green);
_saveable = true;
_opentype = 2;
_filename = "";
_mypath = "";
_rp = new RuntimePermissions();
// Waits for the write permission answer, which state 41 receives.
_rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 41;
return;

case 41:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
_mypath = Common.File.getDirDefaultExternal();
_filelist1 = 1;
if (true) break;

case 1:
//if
this.state = 16;
if (_filelist1 == 0) {
this.state = 3;
} else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 16;
mostCurrent._fd1._initialize(mostCurrent.activityBA, mostCurrent._activity, _mypath, "", true, false, "Open");
mostCurrent._fd1._dialogrect.setLeft(Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setRight(Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(25));
mostCurrent._fd1._dialogrect.setTop(Common.PerYToCurrent(5.0F, mostCurrent.activityBA));
mostCurrent._fd1._dialogrect.setBottom(Common.PerYToCurrent(95.0F, mostCurrent.activityBA));
mostCurrent._fd1._backgroundcolor = Colors.LightGray;
mostCurrent._fd1._bordercolor = Colors.RGB(128, 128, 128);
mostCurrent._fd1._fastscrollenabled = true;
mostCurrent._fd1._foldertextcolor = Colors.Black;
mostCurrent._fd1._filetextcolor1 = Colors.Blue;
mostCurrent._fd1._filetextcolor2 = Colors.White;
mostCurrent._fd1._dividercolor = Colors.Gray;
mostCurrent._fd1._explorer();
_filenamepath = mostCurrent._fd1._selection.ChosenPath + "/" + mostCurrent._fd1._selection.ChosenFile;
_filename = mostCurrent._fd1._selection.ChosenFile;
_filerealname = _filename;
_filepathstr = mostCurrent._fd1._selection.ChosenPath;
Common.File.Copy(_filepathstr, _filename, _rp.GetSafeDirDefaultExternal(""), _filename);
_filepathstr = _rp.GetSafeDirDefaultExternal("");
_filenamesavedpath = _filepathstr + "/" + _filename;
_sa = Common.File.ReadBytes(_filepathstr, _filerealname);
if (true) break;

case 5:
this.state = 6;
_cc = new Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(processBA, "*/*", "Choose File");
Common.WaitFor("cc_result", processBA, this, null);
this.state = 42;
return;

case 42:
this.state = 6;
_success = (Boolean) result[0];
_dirtmp = (String) result[1];
_filenametmp = (String) result[2];
_res = _createloadresult(_success, _dirtmp, _filenametmp);
if (true) break;

case 6:
//if
this.state = 15;
if (_res.Success) {
this.state = 8;
} else {
this.state = 14;
}
if (true) break;

case 8:
this.state = 9;
_res.RealName = _lastpathsegment(_getfileinfobyindex("_display_name", _res.filename));
_filerealname = _res.RealName;
_filename = _res.filename;
_filepathstr = _res.Dir;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
mostCurrent._inputst = Common.File.OpenInput(_dirtmp, _filenametmp);
if (true) break;

case 9:
//if
this.state = 12;
if (Common.File.Exists(Common.File.getDirDefaultExternal(), _filerealname)) {
this.state = 11;
}
if (true) break;

case 11:
this.state = 12;
Common.File.Delete(Common.File.getDirDefaultExternal(), _filerealname);
if (true) break;

case 12:
this.state = 15;
mostCurrent._outputst = Common.File.OpenOutput(Common.File.getDirDefaultExternal(), _filerealname, false);
Common.WaitFor("complete", processBA, this,
        Common.File.Copy2Async(processBA, mostCurrent._inputst.getObject(), mostCurrent._outputst.getObject()));
this.state = 43;
return;

case 43:
this.state = 15;
_success = (Boolean) result[0];
mostCurrent._outputst.Close();
if (true) break;

case 14:
this.state = 15;
_filelist1 = 0;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//try
this.state = 21;
this.catchState = 20;
this.state = 18;
if (true) break;

case 18:
this.state = 21;
this.catchState = 20;
_fileopen = false;
mostCurrent._ra.Close();
if (true) break;

case 20:
this.state = 21;
this.catchState = 0;
_fileopen = false;
if (true) break;

case 21:
//if
this.state = 40;
this.catchState = 0;
if (_filelist1 == 1) {
this.state = 23;
}
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//try
this.state = 39;
this.catchState = 38;
this.state = 26;
if (true) break;

case 26:
this.state = 27;
this.catchState = 38;
if (true) break;

case 27:
//if
this.state = 36;
if (!_filename.equals("")) {
this.state = 29;
} else {
this.state = 31;
}
if (true) break;

case 29:
this.state = 36;
// The third argument false opens the copy for reading and writing.
mostCurrent._ra.Initialize(_dirext, _filerealname, false);
mostCurrent._ra.Close();
mostCurrent._ra.Initialize(_dirext, _filerealname, false);
mostCurrent._ra.Flush();
_fileopen = true;
_eofile = false;
_rasize = mostCurrent._ra.getSize();
mostCurrent._filet.setText(BA.ObjectToCharSequence("[" + _substringall(_filerealname, 0,
        (int) Common.Min(_filerealname.length(), 22)) + "] Size: " + _fsizer(_rasize)));
mostCurrent._searchgd.setVisible(false);
mostCurrent._searchg.setVisible(true);
if (true) break;

case 31:
this.state = 32;
mostCurrent._searchg.setVisible(false);
mostCurrent._searchgd.setVisible(true);
mostCurrent._filet.setText(BA.ObjectToCharSequence(""));
_x1 = 0;
if (true) break;

case 32:
//for
this.state = 35;
this.step95 = 1;
this.limit95 = 256;
_x1 = 1;
this.state = 44;
if (true) break;

case 44:
this.state = 35;
if ((step95 > 0 && _x1 <= limit95) || (step95 < 0 && _x1 >= limit95)) this.state = 34;
if (true) break;

case 45:
this.state = 44;
_x1 = _x1 + step95;
if (true) break;

case 34:
this.state = 45;
_dontchangeall = true;
mostCurrent._hextext[_x1].setColor(Colors.Blue);
mostCurrent._dispb[_x1].SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
mostCurrent._disph[_x1].setBitmap(mostCurrent._dispchars[1].getBitmap());
mostCurrent._hextext[_x1].setText(BA.ObjectToCharSequence("0"));
if (true) break;

case 35:
this.state = 36;
_displaystr();
_updateedit();
if (true) break;

case 36:
this.state = 39;
_dispchangeall = true;
// _openwtimer_tick shows the first page 20 ms later, with writing allowed.
_openwtimer.setEnabled(true);
if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),
        BA.ObjectToCharSequence("Invalid File/Path"), processBA);
if (true) break;

case 39:
this.state = 40;
this.catchState = 0;
if (true) break;

case 40:
this.state = -1;
if (true) break;

default:
if (true) break;
}
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
}

	/** Replace timer tick: runs a search-and-replace over the open file when write access is allowed. */
	public static class ResumableSub_replacettimer_tick extends BA.ResumableSub {
		long _result = 0L;
		main parent;

		public ResumableSub_replacettimer_tick(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] results) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						{
							state = 1;
							main._replacettimer.setEnabled(false);
							main._disableswipe();
							main.mostCurrent._dummybutton.setBackground(main.mostCurrent._cdbl9.getObject());
							// 200 ms, so the pressed look is drawn before the work starts.
							Common.Sleep(main.mostCurrent.activityBA, this, 200);
							state = 17;
							break;
						}
					case 1:
						state = 16;
						// Replacing needs the full version.
						if (main._regbol) {
							state = 3;
							continue;
						}
						state = 15;
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 13;
						// It also needs a file opened read/write.
						if (main._writeable && main._saveable) {
							state = 6;
							continue;
						}
						state = 12;
						continue;
					case 6:
						state = 7;
						main._founditmaxtmp = -1L;
						// A text replace matches bytes, never digits.
						main._hex4bitbol = false;
						main._noprocess = false;
						main.mostCurrent._busy2.setVisible(true);
						Common.Sleep(main.mostCurrent.activityBA, this, 40);
						state = 18;
						return;
					case 7:
						state = 10;
						// Needs a pattern, a replacement and an open file; otherwise only the page
						// is shown again.
						if (!main.mostCurrent._searchtextt.getText().equals("")
								&& !main.mostCurrent._replacetextt.getText().equals("") && main._fileopen) {
							state = 9;
						}
						continue;
					case 9:
						{
							state = 10;
							// Runs the whole replace and waits for its "complete".
							Common.WaitFor("complete", main.processBA, this,
									main._searchfilereplace(main._searchclean, main.mostCurrent._replacetextt.getText()));
							state = 19;
							return;
						}
					case 10:
						{
							state = 13;
							main._searchont = false;
							// Shows the first page, with the changes.
							main._bfirst_click();
							main.mostCurrent._panel2.setVisible(false);
							main.mostCurrent._panel1.setVisible(true);
							main.mostCurrent._hk.HideKeyboard(main.mostCurrent.activityBA);
							main._enablesearchbuttons();
							continue;
						}
					case 12:
						state = 13;
						Common.MsgboxAsync(BA.ObjectToCharSequence("File is currently opened as read only"),
								BA.ObjectToCharSequence("Warning"), main.processBA);
						continue;
					case 13:
						state = 16;
						continue;
					case 15:
						state = 16;
						Common.MsgboxAsync(BA.ObjectToCharSequence("Full Version required for write access to file"),
								BA.ObjectToCharSequence("Warning"), main.processBA);
						continue;
					case 16:
						state = -1;
						main.mostCurrent._busy2.setVisible(false);
						main._statusrun2.setEnabled(false);
						continue;
					case 17:
						state = 1;
						continue;
					case 18:
						{
							// reset the search state before starting the replace pass
							state = 7;
							main._nextblockstarted = false;
							main._eofile = false;
							main._searchiter = 1L;
							main._searchitermax = 0L;
							main._founditat_max = 0L;
							main._startg = main._hextodec(main.mostCurrent._offsetstart.getText());
							main._navbol = false;
							main._founditat_bol = false;
							main._nowstart = true;
							main._disablesearchbuttons();
							main._searchonh = false;
							main._searchont = true;
							main._replacetextcount = 0L;
							// _searchclean is set here, before state 9 passes it on.
							main._normalisewctextsearch(main.mostCurrent._searchtextt.getText());
							main._pauseit(200L);
							continue;
						}
					case 19:
						state = 10;
						_result = (Long) results[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	/** Lets the user pick a document location and copies the source stream into it. */
	public static class ResumableSub_SaveAs extends BA.ResumableSub {
		IntentWrapper _intent = null;
		String _methodname = "";
		Object[] _args = null;
		IntentWrapper _result = null;
		JavaObject _jo = null;
		JavaObject _ctxt = null;
		JavaObject _contentresolver = null;
		File.OutputStreamWrapper _out = null;
		main parent;
		File.InputStreamWrapper _source;
		String _mimetype;
		String _title;

		public ResumableSub_SaveAs(main parent, File.InputStreamWrapper source, String mimeType, String title) {
			this.parent = parent;
			_source = source;
			_mimetype = mimeType;
			_title = title;
		}

		@Override
		public void resume(BA ba, Object[] results) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_intent = new IntentWrapper();
						// CREATE_DOCUMENT lets the user choose where the copy goes; the answer
						// comes back as ion_event through _startactivityforresult.
						_intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
						_intent.AddCategory("android.intent.category.OPENABLE");
						_intent.PutExtra("android.intent.extra.TITLE", _title);
						_intent.SetType(_mimetype);
						main._startactivityforresult(_intent);
						Common.WaitFor("ion_event", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// args[0] is the result code and args[1] the intent with the chosen URI.
						if (Activity.RESULT_OK == BA.ObjectToNumber(_args[0])) {
							state = 3;
						}
						continue;
					case 3:
						{
							state = 4;
							_result = new IntentWrapper();
							_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
									(Intent) _args[1]);
							_jo = new JavaObject();
							_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
							_ctxt = new JavaObject();
							_contentresolver = new JavaObject();
							_contentresolver = _ctxt.InitializeContext(main.processBA)
									.RunMethodJO("getContentResolver", (Object[]) Common.Null);
							_out = new File.OutputStreamWrapper();
							// "wt" opens the document for writing and truncates it first.
							_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(),
									(OutputStream) _contentresolver.RunMethod("openOutputStream",
									new Object[]{_jo.RunMethod("getData", (Object[]) Common.Null), "wt"}));
							Common.File.Copy2(_source.getObject(), _out.getObject());
							_out.Close();
							_source.Close();
							// Completes with true after copying, and with false when the picker
							// was cancelled.
							Common.ReturnFromResumableSub(this, true);
							return;
						}
					case 4:
						state = -1;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 5:
						state = 1;
						_methodname = (String) results[0];
						_args = (Object[]) results[1];
						continue;
					default:
						continue;
				}
			}
		}
	}

    // Resumable search through the file, block by block, reporting progress while it runs.
    public static class ResumableSub_searchfile extends BA.ResumableSub {
        main parent;
        String _searchstr;

        public ResumableSub_searchfile(main parent, String searchstr) {
            this.parent = parent;
            _searchstr = searchstr;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        main._processingbol = true;
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 146;
                        return;
                    case 1:
                        state = 134;
                        // Only a step past the last recorded hit searches; otherwise state 134
                        // shows the stored hit.
                        if (main._searchiter > main._searchitermax) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 13;
                        // After a stored hit was shown the buffers hold its page, so the search
                        // block is read again: a whole block once _nextblock has run, else a page.
                        if (main._readhistory && Common.Not(main._eofile)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        if (main._nextblockstarted) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 12;
                        main._readfile(0, main._buffsize_const, main._startg, main._buffsize_const);
                        continue;
                    case 11:
                        state = 12;
                        main._readfile(0, (int) main._sectorsize, main._startg, (int) main._sectorsize);
                        continue;
                    case 12:
                        state = 13;
                        main._readhistory = false;
                        continue;
                    case 13:
                        state = 14;
                        main._searchstr_tmp = main._searchclean;
                        continue;
                    case 14:
                        state = 17;
                        if (main._nocasebol) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        main._searchstr_tmp = main._searchstr_tmp.toUpperCase();
                        continue;
                    case 17:
                        state = 26;
                        // First step of a run: _bfirst_click shows the page at the offset, whose
                        // read fills the buffers, and that page is searched from 0.
                        if (main._nowstart) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        main._fourbitoffset = 0L;
                        main._fourbitoffset2 = 0L;
                        main._fourbitoffset3 = 0L;
                        main._founditat = 0;
                        main._bfirst_click();
                        main.mostCurrent._blast.setEnabled(false);
                        main._nowstart = false;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp, 0);
                        continue;
                    case 20:
                        state = 25;
                        if (main._founditat > -1) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 25;
                        main._foundonebol = true;
                        continue;
                    case 25:
                        state = 26;
                        main._founditat_bol = false;
                        continue;
                    case 26:
                        state = 37;
                        if (main._rasize > 0L) {
                            state = 28;
                            continue;
                        }
                        state = 36;
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 34;
                        // Progress uses the furthest hit while it advances, else the block start:
                        // hit 500 in a file of 2000 bytes shows 25%.
                        if (main._founditmaxtmp < main._founditat_max) {
                            state = 31;
                            continue;
                        }
                        state = 33;
                        continue;
                    case 31:
                        state = 34;
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main._founditmaxtmp = main._founditat_max;
                        continue;
                    case 33:
                        state = 34;
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        continue;
                    case 34:
                        state = 37;
                        continue;
                    case 36:
                        state = 37;
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
                        continue;
                    case 37:
                        state = 38;
                        // The Sleep lets the screen update and an abort click come in.
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 147;
                        return;
                    case 38:
                        // Loop until a new match is found, the end of the file is reached or the search is aborted
                        state = 127;
                        if (main._founditat != -1 && !main._founditat_bol || !Common.Not(main._eofile)
                                || !Common.Not(main._abortbol)) {
                            continue;
                        }
                        state = 40;
                        continue;
                    case 40:
                        state = 41;
                        continue;
                    case 41:
                        state = 52;
                        if (main._rasize > 0L) {
                            state = 43;
                            continue;
                        }
                        state = 51;
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        state = 49;
                        if (main._founditmaxtmp < main._founditat_max) {
                            state = 46;
                            continue;
                        }
                        state = 48;
                        continue;
                    case 46:
                        state = 49;
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main._founditmaxtmp = main._founditat_max;
                        continue;
                    case 48:
                        state = 49;
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "
                                + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                        continue;
                    case 49:
                        state = 52;
                        continue;
                    case 51:
                        state = 52;
                        main.mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
                        main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
                        continue;
                    case 52:
                        state = 53;
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 148;
                        return;
                    case 53:
                        state = 126;
                        if (main._founditat == -1) {
                            state = 55;
                            continue;
                        }
                        state = 85;
                        continue;
                    case 55:
                        state = 56;
                        // No match in this block, so the next one is read.
                        main._nextblock();
                        continue;
                    case 56:
                        state = 83;
                        if (main._actualbytesread >= main._searchstr_tmp.length()) {
                            state = 58;
                            continue;
                        }
                        state = 82;
                        continue;
                    case 58:
                        state = 59;
                        continue;
                    case 59:
                        state = 64;
                        // The search resumes one byte past the last hit, counted in the new block:
                        // hit 1000 and block start 990 give 11.
                        if (main._founditat_max - main._startg >= 0L) {
                            state = 61;
                            continue;
                        }
                        state = 63;
                        continue;
                    case 61:
                        state = 64;
                        main._founditat = (int) (main._founditat_max - main._startg + 1L);
                        continue;
                    case 63:
                        state = 64;
                        main._founditat = 0;
                        continue;
                    case 64:
                        state = 65;
                        main._founditat_last = main._founditat;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp, main._founditat);
                        continue;
                    case 65:
                        state = 80;
                        if (main._founditat == -1) {
                            state = 67;
                        }
                        continue;
                    case 67:
                        state = 68;
                        main._founditat = (int) main._founditat_last;
                        main._nextblock();
                        continue;
                    case 68:
                        state = 79;
                        if (main._actualbytesread >= main._searchstr_tmp.length()) {
                            state = 70;
                            continue;
                        }
                        state = 78;
                        continue;
                    case 70:
                        state = 71;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp, 0);
                        continue;
                    case 71:
                        state = 76;
                        if (main._founditat > -1) {
                            state = 73;
                            continue;
                        }
                        // With no match it goes on only if a whole block was read and more of the
                        // file follows; otherwise the end is reached.
                        if (main._actualbytesread >= main._buffsize_const
                                && main._startg + main._buffsize_const < main._rasize) {
                            continue;
                        }
                        state = 75;
                        continue;
                    case 73:
                        state = 76;
                        main._foundonebol = true;
                        continue;
                    case 75:
                        state = 76;
                        main._eofile = true;
                        continue;
                    case 76:
                        state = 79;
                        continue;
                    case 78:
                        state = 79;
                        main._eofile = true;
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = 83;
                        continue;
                    case 82:
                        state = 83;
                        main._eofile = true;
                        continue;
                    case 83:
                        state = 126;
                        continue;
                    case 85:
                        state = 86;
                        continue;
                    case 86:
                        state = 125;
                        // A match was already handed on: look after it in this block if room for
                        // another match is left, else in the next block.
                        if (main._searchstr_tmp.length()
                                <= main._actualbytesread - main._founditat - main._searchstr_tmp.length()) {
                            state = 88;
                            continue;
                        }
                        state = 112;
                        continue;
                    case 88:
                        state = 89;
                        main._founditat_last = main._founditat;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp,
                                main._founditat + main._searchstr_tmp.length());
                        continue;
                    case 89:
                        state = 94;
                        if (main._founditat > -1) {
                            state = 91;
                        }
                        continue;
                    case 91:
                        state = 94;
                        main._foundonebol = true;
                        continue;
                    case 94:
                        state = 95;
                        continue;
                    case 95:
                        state = 110;
                        if (main._founditat == -1) {
                            state = 97;
                        }
                        continue;
                    case 97:
                        state = 98;
                        main._founditat = (int) main._founditat_last;
                        main._nextblock();
                        continue;
                    case 98:
                        state = 109;
                        if (main._actualbytesread >= main._searchstr_tmp.length()) {
                            state = 100;
                            continue;
                        }
                        state = 108;
                        continue;
                    case 100:
                        state = 101;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp, 0);
                        continue;
                    case 101:
                        state = 106;
                        if (main._founditat > -1) {
                            state = 103;
                            continue;
                        }
                        if (main._actualbytesread >= main._buffsize_const
                                && main._startg + main._buffsize_const < main._rasize) {
                            continue;
                        }
                        state = 105;
                        continue;
                    case 103:
                        state = 106;
                        main._foundonebol = true;
                        continue;
                    case 105:
                        state = 106;
                        main._eofile = true;
                        continue;
                    case 106:
                        state = 109;
                        continue;
                    case 108:
                        state = 109;
                        main._eofile = true;
                        continue;
                    case 109:
                        state = 110;
                        continue;
                    case 110:
                        state = 125;
                        continue;
                    case 112:
                        state = 113;
                        main._nextblock();
                        continue;
                    case 113:
                        state = 124;
                        if (main._actualbytesread >= main._searchstr_tmp.length()) {
                            state = 115;
                            continue;
                        }
                        state = 123;
                        continue;
                    case 115:
                        state = 116;
                        main._founditat = main._indexof3(main._bufferreadstr_tmp, main._searchstr_tmp, 0);
                        continue;
                    case 116:
                        state = 121;
                        if (main._founditat > -1) {
                            state = 118;
                            continue;
                        }
                        if (main._actualbytesread >= main._buffsize_const
                                && main._startg + main._buffsize_const < main._rasize) {
                            continue;
                        }
                        state = 120;
                        continue;
                    case 118:
                        state = 121;
                        main._foundonebol = true;
                        continue;
                    case 120:
                        state = 121;
                        main._eofile = true;
                        continue;
                    case 121:
                        state = 124;
                        continue;
                    case 123:
                        state = 124;
                        main._eofile = true;
                        continue;
                    case 124:
                        state = 125;
                        continue;
                    case 125:
                        state = 126;
                        continue;
                    case 126:
                        state = 38;
                        continue;
                    case 127:
                        state = 128;
                        main._abortbol = false;
                        continue;
                    case 128:
                        state = 133;
                        // A match is new when it lies at or past the furthest hit; otherwise the
                        // file is done.
                        if (main._founditat > -1 && main._founditat_max <= main._founditat + main._startg) {
                            state = 130;
                            continue;
                        }
                        state = 132;
                        continue;
                    case 130:
                        state = 133;
                        main._founditat_max = main._founditat + main._startg;
                        main._founditat_bol = true;
                        continue;
                    case 132:
                        state = 133;
                        main._eofile = true;
                        continue;
                    case 133:
                        state = 134;
                        continue;
                    case 134:
                        state = 145;
                        // Out of matches: the user is told, the last button is disabled and -1 is
                        // returned.
                        if (!Common.Not(main._eofile) && main._searchiter > main._searchitermax) {
                            state = 138;
                            continue;
                        }
                        state = 136;
                        continue;
                    case 136:
                        state = 145;
                        // A new hit: its page is recorded and shown.
                        main._calcstartendsect(main._bufferreadstr);
                        main._poparrdisp(main._hexfall(main._subbufferreadstr));
                        continue;
                    case 138:
                        state = 139;
                        continue;
                    case 139:
                        state = 144;
                        if (main._foundonebol) {
                            state = 141;
                            continue;
                        }
                        state = 143;
                        continue;
                    case 141:
                        state = 144;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No more matches found"),
                                BA.ObjectToCharSequence("Info"), main.processBA);
                        main._enanav.setEnabled(true);
                        continue;
                    case 143:
                        state = 144;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("No matches found"), BA.ObjectToCharSequence("Info"),
                                main.processBA);
                        continue;
                    case 144:
                        state = 145;
                        main.mostCurrent._blast.setEnabled(false);
                        main._founditat_tmp = -1L;
                        continue;
                    case 145:
                        state = -1;
                        main._processingbol = false;
                        Common.Sleep(main.mostCurrent.activityBA, this, 200);
                        state = 149;
                        return;
                    case 146:
                        state = 1;
                        continue;
                    case 147:
                        state = 38;
                        main._abortbol = false;
                        continue;
                    case 148:
                        state = 53;
                        main._founditat_bol = false;
                        continue;
                    case 149:
                        state = -1;
                        main._enableswipe();
                        // Completes with the hit's page offset, or -1 when there is none.
                        Common.ReturnFromResumableSub(this, main._founditat_tmp);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
    
    /**
     * Hex version of ResumableSub_searchfile with the same states, searching the s buffers: digits
     * in 4-bit mode, bytes otherwise. Lengths in 4-bit mode compare digits with twice the bytes
     * read.
     */
    public static class ResumableSub_searchfileh extends BA.ResumableSub {
        public ResumableSub_searchfileh(com.obdador.hexedit.main parent, String _searchstr) {
            this.parent = parent;
            this._searchstr = _searchstr;
        }
        com.obdador.hexedit.main parent;
        String _searchstr;

        @Override
        @SuppressWarnings("unused")
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return;

                    case 0:
                        state = 1;

_processingbol = Common.True;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 159;
return;
case 159:
state = 1;
if (true) break;

case 1:
this.state = 147;
if (_searchiter>_searchitermax) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
if (_readhistory && Common.Not(_eofile)) { 
this.state = 6;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
if (_nextblockstarted==Common.True) { 
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
_readfile((int) (0),_buffsize_const,_startg,_buffsize_const);
 if (true) break;

case 11:
this.state = 12;
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
 if (true) break;

case 12:
this.state = 13;
_readhistory = Common.False;
 if (true) break;

case 13:
this.state = 14;
_searchstr_tmp = _searchclean;
 if (true) break;

case 14:
this.state = 23;
if (_nowstart==Common.True) { 
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
_fourbitoffset = (long) (0);
_fourbitoffset2 = (long) (0);
_fourbitoffset3 = (long) (0);
_founditat = 0;
// move to the beginning of the file
_bfirst_click();
mostCurrent._blast.setEnabled(Common.False);
_nowstart = Common.False;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 17:
this.state = 22;
if (_founditat>-1) { 
this.state = 19;
}
if (true) break;

case 19:
this.state = 22;
_foundonebol = Common.True;
 if (true) break;

case 22:
this.state = 23;
_founditat_bol = Common.False;
 if (true) break;

case 23:
if (_rasize>0) { 
this.state = 25;
}else {
this.state = 33;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
if (_founditmaxtmp<_founditat_max) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
_founditmaxtmp = _founditat_max;
 if (true) break;

case 30:
this.state = 31;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
 if (true) break;

case 34:
this.state = 35;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 160;
return;
case 160:
this.state = 35;
_abortbol = Common.False;
if (true) break;

case 35:
this.state = 40;
if (_founditat>-1) { 
this.state = 37;
}
if (true) break;

case 37:
this.state = 40;
_foundonebol = Common.True;
 if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
// search loop: runs until the end of the file, a new match or an abort
this.state = 140;
if (Common.Not(_eofile) && (_founditat==-1 || _founditat_bol) && Common.Not(_abortbol)) { 
this.state = 43;
}
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
if (_rasize>0) { 
this.state = 46;
}else {
this.state = 54;
}if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
if (_founditmaxtmp<_founditat_max) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_founditat_max))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
_founditmaxtmp = _founditat_max;
 if (true) break;

case 51:
this.state = 52;
mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
mostCurrent._busy1.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(_startg))/_cstrdbl(_clng2str(_rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 52:
this.state = 55;
 if (true) break;

case 54:
this.state = 55;
mostCurrent._busy1.setText(BA.ObjectToCharSequence("***Processing***"));
mostCurrent._busy2.setText(BA.ObjectToCharSequence("***Processing***"));
 if (true) break;

case 55:
this.state = 56;
// give the screen a chance to show the progress
Common.Sleep(mostCurrent.activityBA,this,(int) (20));
state = 161;
return;
case 161:
this.state = 56;
_founditat_bol = Common.False;
if (true) break;

case 56:
if (_founditat==-1) { 
this.state = 58;
}else {
this.state = 94;
}if (true) break;

case 58:
this.state = 59;
_nextblock();
if (true) break;

case 59:
// In 4-bit mode 100 bytes read are 200 digits.
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 61;
}else {
this.state = 91;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
if (_founditat_max-_startg>=0) { 
this.state = 64;
}else {
this.state = 66;
}if (true) break;

case 64:
this.state = 67;
_founditat = (int) ((_founditat_max-_startg)+1);
 if (true) break;

case 66:
this.state = 67;
_founditat = (int) (0);
 if (true) break;

case 67:
this.state = 68;
_founditat_last = _founditat;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,_founditat);
if (true) break;

case 68:
this.state = 73;
if (_founditat>-1) { 
this.state = 70;
}
if (true) break;

case 70:
this.state = 73;
_foundonebol = Common.True;
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 89;
if (_founditat==-1) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
_founditat = (int) (_founditat_last);
_nextblock();
if (true) break;

case 77:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 79;
}else {
this.state = 87;
}if (true) break;

case 79:
this.state = 80;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 80:
// no match: end of file unless a full block was read and more data follows
this.state = 85;
if (_founditat>-1) { 
this.state = 82;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 84;
}if (true) break;

case 82:
this.state = 85;
_foundonebol = Common.True;
 if (true) break;

case 84:
this.state = 85;
_eofile = Common.True;
 if (true) break;

case 85:
this.state = 88;
 if (true) break;

case 87:
this.state = 88;
_eofile = Common.True;
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 92;
 if (true) break;

case 91:
this.state = 92;
_eofile = Common.True;
 if (true) break;

case 92:
this.state = 139;
 if (true) break;

case 94:
this.state = 95;
if (true) break;

case 95:
// does the rest of the block still hold enough data for another match?
if (Common.Not(_hex4bitbol) && _searchstr_tmp.length()<=_actualbytesread-_founditat || _hex4bitbol && _searchstr_tmp.length()<=_actualbytesread*2-(_founditat*2+_fourbitoffset+_searchstr_tmp.length())) { 
this.state = 97;
}else {
this.state = 125;
}if (true) break;

case 97:
this.state = 98;
_founditat_last = _founditat;
if (true) break;

case 98:
if (_hex4bitbol==Common.True) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
// The digit just past the match: byte 3, offset 1 and a pattern of 3 digits give 3*2+1+3 = 10.
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (_founditat*2+_fourbitoffset+_searchstr_tmp.length()));
 if (true) break;

case 102:
this.state = 103;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,_founditat+_searchstr_tmp.length());
 if (true) break;

case 103:
this.state = 108;
if (_founditat>-1) { 
this.state = 105;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 107;
}if (true) break;

case 105:
this.state = 108;
_foundonebol = Common.True;
 if (true) break;

case 107:
this.state = 108;
_eofile = Common.True;
 if (true) break;

case 108:
this.state = 123;
if (_founditat==-1) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
_founditat = (int) (_founditat_last);
_nextblock();
if (true) break;

case 111:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 113;
}else {
this.state = 121;
}if (true) break;

case 113:
this.state = 114;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 114:
this.state = 119;
if (_founditat>-1) { 
this.state = 116;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
_foundonebol = Common.True;
 if (true) break;

case 118:
this.state = 119;
_eofile = Common.True;
 if (true) break;

case 119:
this.state = 122;
 if (true) break;

case 121:
this.state = 122;
_eofile = Common.True;
 if (true) break;

case 122:
this.state = 123;
 if (true) break;

case 123:
this.state = 138;
 if (true) break;

case 125:
this.state = 126;
_nextblock();
if (true) break;

case 126:
if (Common.Not(_hex4bitbol) && _actualbytesread>=_searchstr_tmp.length() || _hex4bitbol && _actualbytesread*2>=_searchstr_tmp.length()) { 
this.state = 128;
}else {
this.state = 136;
}if (true) break;

case 128:
this.state = 129;
_founditat = _indexof3(_bufferreadstr_tmps,_searchstr_tmp,(int) (0));
if (true) break;

case 129:
this.state = 134;
if (_founditat>-1) { 
this.state = 131;
}else if (_actualbytesread<_buffsize_const || _startg+_buffsize_const>=_rasize) {
this.state = 133;
}if (true) break;

case 131:
this.state = 134;
_foundonebol = Common.True;
 if (true) break;

case 133:
this.state = 134;
_eofile = Common.True;
 if (true) break;

case 134:
this.state = 137;
 if (true) break;

case 136:
this.state = 137;
_eofile = Common.True;
 if (true) break;

case 137:
this.state = 138;
 if (true) break;

case 138:
this.state = 139;
 if (true) break;

case 139:
this.state = 41;
 if (true) break;

case 140:
this.state = 141;
_abortbol = Common.False;
if (true) break;

case 141:
this.state = 146;
if (_founditat_max<=_founditat+_startg) { 
this.state = 143;
}if (true) break;

case 143:
this.state = 146;
_founditat_max = _founditat+_startg;
 if (true) break;

case 146:
this.state = 147;
_founditat_bol = Common.True;
 if (true) break;

case 147:
if (_eofile && _searchiter>_searchitermax) { 
this.state = 151;
}else {
this.state = 149;
}if (true) break;

case 149:
this.state = 158;
_calcstartendsect(_bufferreadstr);
_poparrdisp(_hexfall(_subbufferreadstr));
 if (true) break;

case 151:
this.state = 152;
if (true) break;

case 152:
if (_foundonebol==Common.True) { 
this.state = 154;
}else {
this.state = 156;
}if (true) break;

case 154:
this.state = 157;
Common.MsgboxAsync(BA.ObjectToCharSequence("No more matches found"),BA.ObjectToCharSequence("Info"),processBA);
_enanav.setEnabled(Common.True);
 if (true) break;

case 156:
this.state = 157;
Common.MsgboxAsync(BA.ObjectToCharSequence("No matches found"),BA.ObjectToCharSequence("Info"),processBA);
 if (true) break;

case 157:
this.state = 158;
mostCurrent._blast.setEnabled(Common.False);
_founditat_tmp = (long) (-1);
 if (true) break;

case 158:
this.state = -1;
_processingbol = Common.False;
Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 162;
return;
case 162:
this.state = -1;
_enableswipe();
Common.ReturnFromResumableSub(this,(Object)(_founditat_tmp));
return;

default:
 if (true) break;

            }
        }
    }
}
/**
 * Replaces every match of a hex pattern from the start offset to the end of the file, writing each
 * changed block back at once, then offers the file to save-as and completes with a count.
 */
public static class ResumableSub_searchfilehreplace extends BA.ResumableSub {
    public ResumableSub_searchfilehreplace(com.obdador.hexedit.main parent, String _searchstr,String _replacestr) {
        this.parent = parent;
        this._searchstr = _searchstr;
        this._replacestr = _replacestr;
    }
    com.obdador.hexedit.main parent;
    String _searchstr;
    String _replacestr;
    byte[] _buff3 = null;
    String _datetmp3 = "";
    String _filenametmp2 = "";
    int _dot = 0;
    String _ext1 = "";
    String _filepart = "";
    JavaObject _ctxt = null;
    String _dirext = "";

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                _buff3 = new byte[0];
                                main._processingbol = true;
                                main._searchstr_tmp = main._searchclean;
                                main._repnewmax = 0;
                                continue;
                            case 1:
                                state = 12;
                                // With wildcards _reparr builds the replacement; otherwise it is
                                // the digits as given in 4-bit mode, or their characters.
                                if (main._wildrepbol) {
                                    state = 3;
                                } else {
                                    state = 5;
                                }
                                continue;
                            case 3:
                                state = 12;
                                main._reparr(_replacestr);
                                continue;
                            case 5:
                                state = 6;
                                continue;
                            case 6:
                                state = 11;
                                if (main._hex4bitbol) {
                                    state = 8;
                                } else {
                                    state = 10;
                                }
                                continue;
                            case 8:
                                state = 11;
                                main._replacestr_tmp = _replacestr;
                                continue;
                            case 10:
                                state = 11;
                                main._replacestr_tmp = main._hexdtohexs(_replacestr);
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 15;
                                if (main._nowstart) {
                                    state = 14;
                                }
                                continue;
                            case 14:
                                // first run: load the first block and look for the first match
                                state = 15;
                                main._fourbitoffset = 0L;
                                main._fourbitoffset2 = 0L;
                                main._fourbitoffset3 = 0L;
                                main._founditat = 0;
                                main._bfirst_click();
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                main._founditat_bol = false;
                                continue;
                            case 15:
                                state = 26;
                                if (main._rasize > 0L) {
                                    state = 17;
                                } else {
                                    state = 25;
                                }
                                continue;
                            case 17:
                                state = 18;
                                continue;
                            case 18:
                                state = 23;
                                if (main._founditmaxtmp < main._founditat_max) {
                                    state = 20;
                                } else {
                                    state = 22;
                                }
                                continue;
                            case 20:
                                state = 23;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                main._founditmaxtmp = main._founditat_max;
                                continue;
                            case 22:
                                state = 23;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                continue;
                            case 23:
                                state = 26;
                                continue;
                            case 25:
                                state = 26;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
                                continue;
                            case 26:
                                state = 27;
                                Common.Sleep(main.mostCurrent.activityBA, this, 0);
                                state = 152;
                                return;
                            case 27:
                                // main loop: runs until the end of the file or until aborted
                                state = 151;
                                if (Common.Not(main._eofile) && Common.Not(main._abortbol)) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 41;
                                if (main._rasize > 0L) {
                                    state = 32;
                                } else {
                                    state = 40;
                                }
                                continue;
                            case 32:
                                state = 33;
                                continue;
                            case 33:
                                state = 38;
                                if (main._founditmaxtmp < main._founditat_max) {
                                    state = 35;
                                } else {
                                    state = 37;
                                }
                                continue;
                            case 35:
                                state = 38;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._founditat_max))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                main._founditmaxtmp = main._founditat_max;
                                continue;
                            case 37:
                                state = 38;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "
                                        + main._numberformatnew(main._cstrdbl(main._clng2str(main._startg))
                                        / main._cstrdbl(main._clng2str(main._rasize)) * 100.0, 1, 2) + "% of File"));
                                continue;
                            case 38:
                                state = 41;
                                continue;
                            case 40:
                                state = 41;
                                main.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
                                continue;
                            case 41:
                                state = 42;
                                Common.Sleep(main.mostCurrent.activityBA, this, 0);
                                state = 153;
                                return;
                            case 42:
                                state = 114;
                                if (main._founditat == -1) {
                                    state = 44;
                                } else if (Common.Not(main._nowstart)) {
                                    state = 74;
                                }
                                continue;
                            case 44:
                                // no match in this block: move on to the next one
                                state = 45;
                                main._nextblock();
                                continue;
                            case 45:
                                state = 72;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 47;
                                } else {
                                    state = 71;
                                }
                                continue;
                            case 47:
                                state = 48;
                                continue;
                            case 48:
                                state = 53;
                                if (main._founditat_max - main._startg >= 0L) {
                                    state = 50;
                                } else {
                                    state = 52;
                                }
                                continue;
                            case 50:
                                state = 53;
                                main._founditat = (int) (main._founditat_max - main._startg + 1L);
                                continue;
                            case 52:
                                state = 53;
                                main._founditat = 0;
                                continue;
                            case 53:
                                state = 54;
                                main._founditat_last = main._founditat;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, main._founditat);
                                continue;
                            case 54:
                                state = 69;
                                if (main._founditat == -1) {
                                    state = 56;
                                }
                                continue;
                            case 56:
                                state = 57;
                                main._founditat = (int) main._founditat_last;
                                main._nextblock();
                                continue;
                            case 57:
                                state = 68;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 59;
                                } else {
                                    state = 67;
                                }
                                continue;
                            case 59:
                                state = 60;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 60:
                                state = 65;
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 62;
                                continue;
                            case 62:
                                state = 65;
                                main._eofile = true;
                                continue;
                            case 65:
                                state = 68;
                                continue;
                            case 67:
                                state = 68;
                                main._eofile = true;
                                continue;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 72;
                                continue;
                            case 71:
                                state = 72;
                                main._eofile = true;
                                continue;
                            case 72:
                                state = 114;
                                continue;
                            case 74:
                                state = 75;
                                continue;
                            case 75:
                                // does the rest of the block still hold room for another match?
                                state = 113;
                                if (Common.Not(main._hex4bitbol)
                                        && main._searchstr_tmp.length() <= main._actualbytesread - main._founditat
                                        || main._hex4bitbol
                                        && main._searchstr_tmp.length() <= main._actualbytesread * 2
                                        - (main._founditat * 2 + main._fourbitoffset + main._searchstr_tmp.length())) {
                                    state = 77;
                                } else {
                                    state = 100;
                                }
                                continue;
                            case 77:
                                state = 78;
                                main._founditat_last = main._founditat;
                                continue;
                            case 78:
                                state = 83;
                                if (main._hex4bitbol) {
                                    state = 80;
                                } else {
                                    state = 82;
                                }
                                continue;
                            case 80:
                                state = 83;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp,
                                        (int) (main._founditat * 2 + main._fourbitoffset + main._searchstr_tmp.length()));
                                continue;
                            case 82:
                                state = 83;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp,
                                        main._founditat + main._searchstr_tmp.length());
                                continue;
                            case 83:
                                state = 98;
                                if (main._founditat == -1) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                main._founditat = (int) main._founditat_last;
                                main._nextblock();
                                continue;
                            case 86:
                                state = 97;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 88;
                                } else {
                                    state = 96;
                                }
                                continue;
                            case 88:
                                state = 89;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 89:
                                state = 94;
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 91;
                                continue;
                            case 91:
                                state = 94;
                                main._eofile = true;
                                continue;
                            case 94:
                                state = 97;
                                continue;
                            case 96:
                                state = 97;
                                main._eofile = true;
                                continue;
                            case 97:
                                state = 98;
                                continue;
                            case 98:
                                state = 113;
                                continue;
                            case 100:
                                state = 101;
                                main._nextblock();
                                continue;
                            case 101:
                                state = 112;
                                if (Common.Not(main._hex4bitbol) && main._actualbytesread >= main._searchstr_tmp.length()
                                        || main._hex4bitbol && main._actualbytesread * 2 >= main._searchstr_tmp.length()) {
                                    state = 103;
                                } else {
                                    state = 111;
                                }
                                continue;
                            case 103:
                                state = 104;
                                main._founditat = main._indexof3(main._bufferreadstr_tmps, main._searchstr_tmp, 0);
                                continue;
                            case 104:
                                state = 109;
                                if (main._actualbytesread >= main._buffsize_const
                                        && main._startg + main._buffsize_const < main._rasize || main._founditat >= 0) {
                                    continue;
                                }
                                state = 106;
                                continue;
                            case 106:
                                state = 109;
                                main._eofile = true;
                                continue;
                            case 109:
                                state = 112;
                                continue;
                            case 111:
                                state = 112;
                                main._eofile = true;
                                continue;
                            case 112:
                                state = 113;
                                continue;
                            case 113:
                                state = 114;
                                continue;
                            case 114:
                                state = 145;
                                if (main._founditat > -1 && Common.Not(main._eofile)) {
                                    state = 116;
                                }
                                continue;
                            case 116:
                                state = 117;
                                main._replacehexcount += 1L;
                                continue;
                            case 117:
                                state = 122;
                                if (main._hex4bitbol) {
                                    state = 119;
                                } else {
                                    state = 121;
                                }
                                continue;
                            case 119:
                                state = 122;
                                // In 4-bit mode the digits are replaced and then turned back into
                                // bytes.
                                main._bufferreadstr = main._hexdtohexs(main._replacepatternhexnew(main._bufferreadstrs,
                                        main._searchstr_tmp, main._replacestr_tmp));
                                continue;
                            case 121:
                                state = 122;
                                main._bufferreadstr = main._replacepatternhexnew(main._bufferreadstrs,
                                        main._searchstr_tmp, main._replacestr_tmp);
                                continue;
                            case 122:
                                state = 123;
                                // One byte per character, ready to be written.
                                _buff3 = main._convertstr2bufftmp(main._bufferreadstr);
                                continue;
                            case 123:
                                // try: write the changed block back
                                state = 144;
                                catchState = 143;
                                state = 125;
                                continue;
                            case 125:
                                state = 126;
                                catchState = 143;
                                // The buffers follow the change, so the search goes on in the
                                // changed block.
                                main._bufferreadstr_tmp = main._bufferreadstr;
                                main._bufferreadstrs = main._bufferreadstr;
                                main._bufferreadstr_tmps = main._bufferreadstr_tmp;
                                continue;
                            case 126:
                                state = 129;
                                if (main._hex4bitbol) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                main._bufferreadstrs = main._hexfall(main._bufferreadstr);
                                main._bufferreadstr_tmps = main._hexfall(main._bufferreadstr_tmp);
                                continue;
                            case 129:
                                state = 130;
                                // The block is written back at its own file position with its
                                // length unchanged.
                                main.mostCurrent._ra.WriteBytes(_buff3, 0, main._bufferreadstr.length(), main._startg);
                                _datetmp3 = "";
                                _filenametmp2 = "";
                                DateTime.setDateFormat("yyyyMMddHHmmss");
                                _datetmp3 = DateTime.Date(DateTime.getNow());
                                continue;
                            case 130:
                                state = 141;
                                if (main._opentype < 3) {
                                    state = 132;
                                } else {
                                    state = 140;
                                }
                                continue;
                            case 132:
                                state = 133;
                                _dot = main._filerealname.indexOf(".");
                                continue;
                            case 133:
                                state = 138;
                                if (_dot < 0) {
                                    state = 135;
                                } else {
                                    state = 137;
                                }
                                continue;
                            case 135:
                                state = 138;
                                _filenametmp2 = main._filerealname + "_" + _datetmp3;
                                continue;
                            case 137:
                                // insert the time stamp before the extension
                                state = 138;
                                _ext1 = "";
                                _filepart = "";
                                _filepart = main._substringall(main._filerealname, 0, _dot);
                                _ext1 = main._filerealname.substring(_dot);
                                _filenametmp2 = _filepart + "_" + _datetmp3 + _ext1;
                                continue;
                            case 138:
                                state = 141;
                                continue;
                            case 140:
                                state = 141;
                                _filenametmp2 = main._filerealname;
                                continue;
                            case 141:
                                state = 144;
                                _filenametmp2 = main._filerealname;
                                _ctxt = new JavaObject();
                                _dirext = "";
                                _ctxt.InitializeContext(main.processBA);
                                _dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
                                main._filenamesavedpath = _dirext + "/" + _filenametmp2;
                                continue;
                            case 143:
                                // catch: writing failed, stop the loop
                                state = 144;
                                catchState = 0;
                                main._eofile = true;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Cannot Write to File-"
                                        + Common.LastException(main.mostCurrent.activityBA).getMessage()),
                                        BA.ObjectToCharSequence("Warning"), main.processBA);
                                continue;
                            case 144:
                                state = 145;
                                catchState = 0;
                                continue;
                            case 145:
                                state = 150;
                                if (main._founditat_max <= main._founditat + main._startg) {
                                    state = 147;
                                }
                                continue;
                            case 147:
                                state = 150;
                                main._founditat_max = main._founditat + main._startg;
                                continue;
                            case 150:
                                state = 27;
                                main._founditat_bol = true;
                                // The next pass searches after this match.
                                main._nowstart = false;
                                continue;
                            case 151:
                                // done: flush, hand the file to "save as" and report the count
                                state = -1;
                                main.mostCurrent._ra.Flush();
                                // With no block written the folder and name are still empty, so there
                                // is nothing to save.
                                if (!_filenametmp2.equals("")) {
                                    main.mostCurrent._inputst = File.OpenInput(_dirext, _filenametmp2);
                                    main._saveas(main.mostCurrent._inputst, "application/octet-stream", _filenametmp2);
                                }
                                main._processingbol = false;
                                main._abortbol = false;
                                Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(main._replacehexcount)
                                        + " Changes made"), false);
                                Common.Sleep(main.mostCurrent.activityBA, this, 200);
                                state = 154;
                                return;
                            case 152:
                                state = 27;
                                main._abortbol = false;
                                continue;
                            case 153:
                                state = 42;
                                continue;
                            case 154:
                                state = -1;
                                main._enableswipe();
                                Common.ReturnFromResumableSub(this, main._replacetextcount);
                                return;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

/**
 * Text version of the replace: replaces every match from the start offset to the end of the file,
 * in the read buffer as well, and writes each changed block back.
 */
public static class ResumableSub_searchfilereplace extends BA.ResumableSub {
public ResumableSub_searchfilereplace(com.obdador.hexedit.main parent,String _searchstr,String _replacestr) {
this.parent = parent;
this._searchstr = _searchstr;
this._replacestr = _replacestr;
}
com.obdador.hexedit.main parent;
String _searchstr;
String _replacestr;
byte[] _buff3 = null;
String _datetmp3 = "";
String _filenametmp2 = "";
int _dot = 0;
String _ext1 = "";
String _filepart = "";
JavaObject _ctxt = null;
String _dirext = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_buff3 = new byte[(int) (0)];
parent._processingbol = true;
parent._searchstr_tmp = parent._searchclean;
if (true) break;

case 1:
this.state = 4;
if (parent._nocasebol) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The pattern is upper-cased to match the upper-cased buffer.
parent._searchstr_tmp = parent._searchstr_tmp.toUpperCase();
 if (true) break;

case 4:
this.state = 5;
parent._repnewmax = (int) (0);
if (true) break;

case 5:
this.state = 10;
if (parent._wildrepbol) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
_reparrt(_replacestr);
 if (true) break;

case 9:
this.state = 10;
parent._replacestr_tmp = _replacestr;
 if (true) break;

case 10:
this.state = 13;
if (parent._nowstart) { 
this.state = 12;
}if (true) break;

case 12:
// first pass: reset offsets and search the first block
this.state = 13;
parent._fourbitoffset = (long) (0);
parent._fourbitoffset2 = (long) (0);
parent._fourbitoffset3 = (long) (0);
parent._founditat = (int) (0);
_bfirst_click();
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
parent._founditat_bol = false;
 if (true) break;

case 13:
this.state = 24;
if (parent._rasize>0) { 
this.state = 15;
}else {
this.state = 23;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if (parent._founditmaxtmp<parent._founditat_max) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._founditat_max))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
parent._founditmaxtmp = parent._founditat_max;
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._startg))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
 if (true) break;

case 24:
this.state = 25;
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 139;
return;

case 25:
// main loop: runs until end of file or abort
this.state = 138;
if (Common.Not(parent._eofile) && Common.Not(parent._abortbol)) {
this.state = 27;
}
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 39;
if (parent._rasize>0) { 
this.state = 30;
}else {
this.state = 38;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 36;
if (parent._founditmaxtmp<parent._founditat_max) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._founditat_max))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
parent._founditmaxtmp = parent._founditat_max;
 if (true) break;

case 35:
this.state = 36;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("Processing "+_numberformatnew(_cstrdbl(_clng2str(parent._startg))/(double)_cstrdbl(_clng2str(parent._rasize))*100,(int) (1),(int) (2))+"% of File"));
 if (true) break;

case 36:
this.state = 39;
 if (true) break;

case 38:
this.state = 39;
parent.mostCurrent._busy2.setText(BA.ObjectToCharSequence("**Processing**"));
 if (true) break;

case 39:
this.state = 40;
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 140;
return;

case 40:
this.state = 107;
if (parent._founditat==-1) { 
this.state = 42;
}else if (Common.Not(parent._nowstart)) {
this.state = 72;
}if (true) break;

case 42:
this.state = 43;
_nextblock();
if (true) break;

case 43:
this.state = 70;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 45;
}else {
this.state = 69;
}if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 51;
if ((parent._founditat_max-parent._startg)>=0) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
parent._founditat = (int) (parent._founditat_max-parent._startg+1);
 if (true) break;

case 50:
this.state = 51;
parent._founditat = (int) (0);
 if (true) break;

case 51:
this.state = 52;
parent._founditat_last = parent._founditat;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,parent._founditat);
if (true) break;

case 52:
this.state = 67;
if (parent._founditat==-1) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
parent._founditat = (int) (parent._founditat_last);
_nextblock();
if (true) break;

case 55:
this.state = 66;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 57;
}else {
this.state = 65;
}if (true) break;

case 57:
this.state = 58;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 58:
// stop when the last block has been read and nothing was found
this.state = 63;
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
parent._eofile = true;
 if (true) break;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
parent._eofile = true;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 70;
 if (true) break;

case 69:
this.state = 70;
parent._eofile = true;
 if (true) break;

case 70:
this.state = 107;
 if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 106;
if (parent.mostCurrent._searchstr_tmp.length()<=parent._actualbytesread-parent._founditat) { 
this.state = 75;
}else {
this.state = 93;
}if (true) break;

case 75:
this.state = 76;
parent._founditat_last = parent._founditat;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (parent._founditat+parent.mostCurrent._searchstr_tmp.length()));
if (true) break;

case 76:
this.state = 91;
if (parent._founditat==-1) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
parent._founditat = (int) (parent._founditat_last);
_nextblock();
if (true) break;

case 79:
this.state = 90;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 81;
}else {
this.state = 89;
}if (true) break;

case 81:
this.state = 82;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 82:
this.state = 87;
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 87;
parent._eofile = true;
 if (true) break;

case 87:
this.state = 90;
 if (true) break;

case 89:
this.state = 90;
parent._eofile = true;
 if (true) break;

case 90:
this.state = 91;
 if (true) break;

case 91:
this.state = 106;
 if (true) break;

case 93:
this.state = 94;
_nextblock();
if (true) break;

case 94:
this.state = 105;
if (parent._actualbytesread>=parent.mostCurrent._searchstr_tmp.length()) { 
this.state = 96;
}else {
this.state = 104;
}if (true) break;

case 96:
this.state = 97;
parent._founditat = parent._indexof3(parent._bufferreadstr_tmp,parent._searchstr_tmp,(int) (0));
if (true) break;

case 97:
this.state = 102;
if (!((parent._actualbytesread>=parent._buffsize_const && (parent._startg+parent._buffsize_const)<parent._rasize) || parent._founditat>=0)) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 102;
parent._eofile = true;
 if (true) break;

case 102:
this.state = 105;
 if (true) break;

case 104:
this.state = 105;
parent._eofile = true;
 if (true) break;

case 105:
this.state = 106;
 if (true) break;

case 106:
this.state = 107;
 if (true) break;

case 107:
this.state = 132;
if (parent._founditat>-1 && Common.Not(parent._eofile)) {
this.state = 109;
}if (true) break;

case 109:
// a match was found: replace it in the buffer and write the block back
this.state = 110;
parent._replacetextcount = (long) (parent._replacetextcount+1);
parent._bufferreadstr = parent._replacepatternnew(parent._bufferreadstr,parent.mostCurrent._searchstr_tmp,parent.mostCurrent._replacestr_tmp);
_buff3 = _convertstr2bufftmp(parent.mostCurrent._bufferreadstr);
if (true) break;

case 110:
this.state = 131;
this.catchState = 130;
this.state = 112;
if (true) break;

case 112:
this.state = 113;
this.catchState = 130;
// The search buffer follows the change, upper-cased when needed, so later matches are found in the
// new text.
parent.mostCurrent._bufferreadstr_tmp = parent._bufferreadstr;
if (true) break;

case 113:
this.state = 116;
if (parent._nocasebol) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;
parent.mostCurrent._bufferreadstr_tmp = parent.mostCurrent._bufferreadstr_tmp.toUpperCase();
 if (true) break;

case 116:
this.state = 117;
parent.mostCurrent._ra.WriteBytes(_buff3,(int) (0),parent.mostCurrent._bufferreadstr.length(),parent._startg);
_datetmp3 = "";
_filenametmp2 = "";
DateTime.setDateFormat("yyyyMMddHHmmss");
_datetmp3 = DateTime.Date(DateTime.getNow());
if (true) break;

case 117:
this.state = 128;
if (parent._opentype<3) { 
this.state = 119;
}else {
this.state = 127;
}if (true) break;

case 119:
this.state = 120;
_dot = parent.mostCurrent._filerealname.indexOf(".");
 if (true) break;

case 120:
this.state = 125;
if (_dot<0) { 
this.state = 122;
}else {
this.state = 124;
}if (true) break;

case 122:
this.state = 125;
_filenametmp2 = parent.mostCurrent._filerealname+"_"+_datetmp3;
 if (true) break;

case 124:
this.state = 125;
_ext1 = "";
_filepart = "";
_filepart = _substringall(parent.mostCurrent._filerealname,(int) (0),_dot);
_ext1 = parent.mostCurrent._filerealname.substring(_dot);
_filenametmp2 = _filepart+"_"+_datetmp3+_ext1;
 if (true) break;

case 125:
this.state = 128;
 if (true) break;

case 127:
this.state = 128;
_filenametmp2 = parent.mostCurrent._filerealname;
 if (true) break;

case 128:
this.state = 131;
_filenametmp2 = parent.mostCurrent._filerealname;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(parent.processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir",new Object[]{(Object)("")}));
parent.mostCurrent._filenamesavedpath = (_dirext+"/"+_filenametmp2);
 if (true) break;

case 130:
this.state = 131;
this.catchState = 0;
parent._eofile = true;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cannot Write to File-"+Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Warning"),parent.processBA);
 if (true) break;

case 131:
this.state = 132;
this.catchState = 0;
if (true) break;

case 132:
this.state = 137;
if (parent._founditat_max<=(parent._founditat+parent._startg)) { 
this.state = 134;
}if (true) break;

case 134:
this.state = 137;
parent._founditat_max = (long) ((parent._founditat+parent._startg));
 if (true) break;

case 137:
this.state = 25;
parent._founditat_bol = true;
parent._nowstart = false;
 if (true) break;

case 138:
// done: flush, hand the file to SaveAs and report the count
this.state = -1;
parent.mostCurrent._ra.Flush();
// With no block written the folder and name are still empty, so there is nothing to save.
if (!_filenametmp2.equals("")) {
parent.mostCurrent._inputst = File.OpenInput(_dirext,_filenametmp2);
_saveas(parent.mostCurrent._inputst,"application/octet-stream",_filenametmp2);
}
parent._processingbol = false;
parent._abortbol = false;
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(parent._replacetextcount)+" Changes made"),false);
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (200));
this.state = 141;
return;

case 139:
this.state = 25;
parent._abortbol = false;
 if (true) break;

case 140:
this.state = 40;
 if (true) break;

case 141:
this.state = -1;
_enableswipe();
Common.ReturnFromResumableSub(this, parent._replacetextcount);
return;

default:
 if (true) break;
        }
    }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
parent.processBA.setLastException(e);
}
}

}
}
/**
 * Builds the layout and both BA objects, then waits for the first layout pass before the views are
 * created.
 */
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
Common.applicationContext = getApplicationContext();
layout = new BALayout(this);
setContentView(layout);
afterFirstLayout = false;
processBA = new BA(this, layout, main.class);
activityBA = new BA(this, layout, main.class);
_activity = new ActivityWrapper();
_activity.Initialize(activityBA, "activity");
BA.handler.postDelayed(new WaitForLayout(), 5L);
}
private void afterFirstLayout() {
if (this != mostCurrent) {
return;
}
// True for the first activity of the process, before initializeProcessGlobals sets the flag.
boolean firsttime = !processGlobalsRun;
initializeProcessGlobals();
try {
// _globals must run before _activity_create, which sets the values _globals resets.
_globals();
_activity_create(firsttime);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Rebuilds the options menu from the items _activity_create added.
invalidateOptionsMenu();
BA.handler.post(new ResumeMessage(this));
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
if (_activity == null) {
return false;
}
for (ActivityWrapper.MenuItemSpec item : _activity.menuItems) {
// Event names are lower-cased to match the handler names.
menu.add(item.title).setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(java.util.Locale.US)));
}
return true;
}
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
HandleKeyDelayed hk = new HandleKeyDelayed();
hk.kc = keyCode;
// The back key is handled after the current event, as its sub may finish the activity.
if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
BA.handler.post(hk);
return true;
}
return hk.runDirectly(keyCode) || super.onKeyDown(keyCode, event);
}
@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// The first resume comes after _activity_create, from afterFirstLayout.
if (afterFirstLayout) {
BA.handler.post(new ResumeMessage(this));
}
}
@Override
public void onPause() {
super.onPause();
if (this != mostCurrent) {
return;
}
processBA.setActivityPaused(true);
// activity_pause is told whether the activity is finishing.
processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// One activity_permissionresult per permission, true when granted; the open subs wait for it.
for (int i = 0; i < permissions.length; i++) {
processBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
}
}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
// Passes results on to the listener set up in _startactivityforresult.
processBA.onActivityResult(requestCode, resultCode, data);
}
public static Class<?> getObject() {
return main.class;
}
/**
 * Creates the page: 256 hex-digit cells of 16 digits a row (a hidden edit box, its glyph, background
 * and cursor images) and 128 text cells of 8 a row, tagged from 1, after the glyphs of the 16 digits.
 */
public static String  _initvars() throws Exception{
int _i = 0;
int _row = 0;
float _left = 0f;
float _top = 0f;
// _dispchars[n] holds the glyph of digit n-1, as _poparrdisp reads it.
for (_i = 1;_i <= 16 ;_i = _i + 1 ) {
mostCurrent._dispchars[_i].Initialize(mostCurrent.activityBA,"");
// Slot 11 loads _hexf(10) = "0A" and keeps "a", giving "ha.png".
mostCurrent._dispchars[_i].setBitmap(Common.LoadBitmap(File.getDirAssets(),"h"+_hexf(_i-1).substring(1).toLowerCase()+".png").getObject());
 }
for (_i = 1;_i <= 256 ;_i = _i + 1 ) {
// Digit i sits in row (i-1)/16 and column (i-1) mod 16: digit 17 starts row 1 at 2%x, 15.6%y.
_row = (int) ((_i-1)/16);
_left = (float) (2+((_i-1)%16)*3.6);
_top = (float) (12+_row*3.6);
mostCurrent._hextext[_i].Initialize(mostCurrent.activityBA,"hextext");
mostCurrent._disph[_i].Initialize(mostCurrent.activityBA,"disph");
mostCurrent._dispb[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._dispc[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._hextext[_i].setTag((Object)(_i));
mostCurrent._disph[_i].setTag((Object)(_i));
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence("0"));
mostCurrent._hextext[_i].setColor(Colors.Blue);
// The edit box holds the digit that its glyph shows and takes no focus, so the cursor stays on it.
mostCurrent._hextext[_i].setVisible(false);
mostCurrent._dispb[_i].setGravity(Gravity.FILL);
mostCurrent._disph[_i].setGravity(Gravity.FILL);
mostCurrent._dispb[_i].SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"back1.png").getObject());
mostCurrent._disph[_i].setBitmap(mostCurrent._dispchars[1].getBitmap());
// The cursor is a bar under the digit, shown by the blink timer.
mostCurrent._dispc[_i].setColor(Colors.Yellow);
mostCurrent._dispc[_i].setVisible(false);
mostCurrent._panel1.AddView(mostCurrent._hextext[_i].getObject(),Common.PerXToCurrent(_left,mostCurrent.activityBA),Common.PerYToCurrent(_top,mostCurrent.activityBA),Common.PerXToCurrent(3.4f,mostCurrent.activityBA),Common.PerYToCurrent(3.4f,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._dispb[_i].getObject(),Common.PerXToCurrent(_left,mostCurrent.activityBA),Common.PerYToCurrent(_top,mostCurrent.activityBA),Common.PerXToCurrent(3.4f,mostCurrent.activityBA),Common.PerYToCurrent(3.4f,mostCurrent.activityBA));
mostCurrent._panel1.AddView(mostCurrent._disph[_i].getObject(),Common.PerXToCurrent(_left,mostCurrent.activityBA),Common.PerYToCurrent(_top,mostCurrent.activityBA),Common.PerXToCurrent(3.4f,mostCurrent.activityBA),Common.PerYToCurrent(3.4f,mostCurrent.activityBA));
// The cursor bar is added last, on the cell's bottom edge, so it draws over the rest.
mostCurrent._panel1.AddView(mostCurrent._dispc[_i].getObject(),Common.PerXToCurrent(_left,mostCurrent.activityBA),Common.PerYToCurrent((float) (_top+3),mostCurrent.activityBA),Common.PerXToCurrent(3.4f,mostCurrent.activityBA),Common.PerYToCurrent(0.4f,mostCurrent.activityBA));
 }
for (_i = 1;_i <= 128 ;_i = _i + 1 ) {
// Text cells, 8 a row from 62%x, sit on the same rows as their digits: cell 9 and digits 17 to 32
// share row 1.
_row = (int) ((_i-1)/8);
_left = (float) (62+((_i-1)%8)*4.4);
_top = (float) (12+_row*3.6);
mostCurrent._disp[_i].Initialize(mostCurrent.activityBA,"disp");
mostCurrent._disp[_i].setTag((Object)(_i));
mostCurrent._disp[_i].setTextSize(11f);
mostCurrent._disp[_i].setTextColor(Colors.Yellow);
mostCurrent._disp[_i].setColor(Colors.Black);
mostCurrent._disp[_i].setPadding(new int[] {0,0,0,0});
mostCurrent._panel1.AddView(mostCurrent._disp[_i].getObject(),Common.PerXToCurrent(_left,mostCurrent.activityBA),Common.PerYToCurrent(_top,mostCurrent.activityBA),Common.PerXToCurrent(4.2f,mostCurrent.activityBA),Common.PerYToCurrent(3.4f,mostCurrent.activityBA));
 }
_initvars2();
return "";
}
/**
 * The on-screen hex keyboard on panel6: keys 1 to 16 type 0 to F, key 17 hides it. Key n shows
 * "k" + (n-1) + ".png".
 */
public static String  _setkeyb() throws Exception{
int _k = 0;
for (_k = 1;_k <= 17 ;_k = _k + 1 ) {
mostCurrent._dispk[_k].Initialize(mostCurrent.activityBA,"dispk");
mostCurrent._dispk[_k].setTag((Object)(_k));
mostCurrent._dispk[_k].setGravity(Gravity.FILL);
mostCurrent._dispk[_k].setBitmap(Common.LoadBitmap(File.getDirAssets(),"k"+_cstr(_k-1)+".png").getObject());
// Nine keys a row, 10% apart: key 10 starts the second row at 1%x, 11%y.
mostCurrent._panel6.AddView(mostCurrent._dispk[_k].getObject(),Common.PerXToCurrent((float) (1+((_k-1)%9)*10),mostCurrent.activityBA),Common.PerYToCurrent((float) (1+Common.Floor((_k-1)/(double)9)*10),mostCurrent.activityBA),Common.PerXToCurrent(9f,mostCurrent.activityBA),Common.PerYToCurrent(8f,mostCurrent.activityBA));
 }
mostCurrent._panel6.setVisible(false);
return "";
}
/**
 * The opposite of _hidekb: shows the hex keyboard and greys the navigation and the toolbar while it
 * is up.
 */
public static String  _showkb() throws Exception{
mostCurrent._panel6.setVisible(true);
mostCurrent._bfirst.setEnabled(false);
mostCurrent._blast.setEnabled(false);
mostCurrent._bnext.setEnabled(false);
mostCurrent._bprev.setEnabled(false);
mostCurrent._saveg.setVisible(false);
mostCurrent._searchg.setVisible(false);
mostCurrent._undog.setVisible(false);
mostCurrent._abortg.setVisible(false);
mostCurrent._savegd.setVisible(true);
mostCurrent._searchgd.setVisible(true);
mostCurrent._undogd.setVisible(true);
mostCurrent._abortgd.setVisible(true);
return "";
}
/**
 * The part of _s from _start, _length characters long; a length of 0 takes the rest. Parts out of
 * range give what is there: ("abc",2,5) gives "c" and ("abc",5,1) gives "".
 */
public static String  _substringall(String _s,int _start,int _length) throws Exception{
int _end = _s.length();
if (_length!=0) {
_end = (int) (Common.Min(_end,_start+(long) _length));
}
_start = (int) (Common.Max(_start,0));
if (_start>=_end) {
return "";
}
return _s.substring(_start,_end);
}
/**
 * True for an odd position, a match that starts on the second digit of a byte.
 */
public static boolean  _oddchk(double _n) throws Exception{
return _n%2!=0;
}
public static String  _numberformatnew(double _number,int _minimumintegers,int _maximumfractions) throws Exception{
return Common.NumberFormat(_number,_minimumintegers,_maximumfractions);
}
/**
 * Reads the next block of _buffsize_const bytes. It starts a pattern length short of the end of
 * the last block read, so a match across the border of two blocks lies whole in the new one.
 */
public static String  _nextblock() throws Exception{
// A block at 0 with 1024 bytes and a 4-byte pattern gives 1021 next, so bytes 1021 to 1023 are
// read again.
_startg = (long) (_startg+_actualbytesread-(_searchstr_tmp.length()-1));
_nextblockstarted = true;
// Nothing left to read keeps this at 0, which ends the search.
_actualbytesread = 0;
_readfile((int) (0),_buffsize_const,_startg,_buffsize_const);
return "";
}
/**
 * Cleans a text pattern with _findnormalqm and, when it has "?" wildcards, splits it for
 * _indexof3: each literal run is a part, followed by a gap as long as the wildcards after it.
 */
public static String  _normalisewctextsearch(String _ftext) throws Exception{
int _i = 0;
int _qm = 0;
int _start = 0;
// Reset first, so a pattern without wildcards leaves maxnum 0 and a plain search.
mostCurrent._vsindx.Initialize();
if (_findnormalqm(_ftext)) {
for (_i = 0;_i < _searchclean.length() ;_i = _i + 1 ) {
if (_searchclean.charAt(_i)=='?') {
_qm = _qm+1;
// -2 marks a wildcard; an escaped "?" is a literal and stays in its part.
if (_ignoreqm[_qm]==-2) {
if (_i>_start) {
// "AB??C" gives part 1 "AB" with a gap of 2, then part 2 "C", and strlen1 5.
mostCurrent._vsindx.maxnum = mostCurrent._vsindx.maxnum+1;
mostCurrent._vsindx.sindx1[mostCurrent._vsindx.maxnum] = _start;
mostCurrent._vsindx.substr1[mostCurrent._vsindx.maxnum] = _searchclean.substring(_start,_i);
 }
mostCurrent._vsindx.length1[mostCurrent._vsindx.maxnum] = mostCurrent._vsindx.length1[mostCurrent._vsindx.maxnum]+1;
_start = _i+1;
 }
 }
 }
mostCurrent._vsindx.maxnum = mostCurrent._vsindx.maxnum+1;
mostCurrent._vsindx.sindx1[mostCurrent._vsindx.maxnum] = _start;
mostCurrent._vsindx.substr1[mostCurrent._vsindx.maxnum] = _searchclean.substring(_start);
mostCurrent._vsindx.strlen1 = _searchclean.length();
 }
return "";
}
/**
 * Writes the page as edited back into the file at _startg, as many bytes as the page shows.
 */
public static String  _manapply() throws Exception{
// A 200-byte file with the page at 128 writes 72 bytes.
byte[] _buff = _convertstr2bufftmp(_pop4write((int) (_min2(_sectorsize,_rasize-_startg))));
mostCurrent._ra.WriteBytes(_buff,(int) (0),_buff.length,_startg);
mostCurrent._ra.Flush();
return "";
}
/**
 * The same while a search result is shown, where the page starts at _startofsect.
 */
public static String  _manapplys() throws Exception{
byte[] _buff = _convertstr2bufftmp(_pop4write((int) (_min2(_sectorsize,_rasize-_startofsect))));
mostCurrent._ra.WriteBytes(_buff,(int) (0),_buff.length,_startofsect);
mostCurrent._ra.Flush();
return "";
}
/**
 * Replaces the match at _founditat in the block with _newpattern, writing over as many characters
 * as it has, so the block keeps its length. Under each wildcard run of the replacement
 * (_repold) the block keeps its own character. In 4-bit mode the block is hex digits and the match
 * starts at digit _founditat*2+_fourbitoffset.
 */
public static String  _replacepatternnew(String _source,String _pattern,String _newpattern) throws Exception{
int _pos = _founditat;
int _k = 0;
int _j = 0;
if (_hex4bitbol) {
_pos = (int) (_founditat*2+_fourbitoffset);
 }
// The replacement is cut to what the source has left after the match.
String _rep = _newpattern.substring(0,(int) (Common.Min(_newpattern.length(),_source.length()-_pos)));
if (_wildrepbol) {
for (_k = 0;_k < _repoldmax ;_k = _k + 1 ) {
for (_j = (int) (mostCurrent._repold[_k].start1);_j < mostCurrent._repold[_k].start1+mostCurrent._repold[_k].length1 && _j < _rep.length() ;_j = _j + 1 ) {
// Source "xxABCDyy" with the match at 2 and new "Z?W", wildcard replace on with a run at 1: "B" is
// kept, giving "xxZBWDyy".
_rep = _rep.substring(0,_j)+_source.charAt(_pos+_j)+_rep.substring(_j+1);
 }
 }
 }
return _source.substring(0,_pos)+_rep+_source.substring(_pos+_rep.length());
}
public static String  _replacepatternhexnew(String _source,String _pattern,String _newpattern) throws Exception{
return _replacepatternnew(_source,_pattern,_newpattern);
}
public static Common.ResumableSubWrapper  _searchfile(String _searchstr) throws Exception{
// Starts the search and returns its wrapper, so a caller can wait for "complete".
ResumableSub_searchfile rsub = new ResumableSub_searchfile(null,_searchstr);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _searchfileh(String _searchstr) throws Exception{
ResumableSub_searchfileh rsub = new ResumableSub_searchfileh(null,_searchstr);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _searchfilereplace(String _searchstr,String _replacestr) throws Exception{
ResumableSub_searchfilereplace rsub = new ResumableSub_searchfilereplace(null,_searchstr,_replacestr);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _searchfilehreplace(String _searchstr,String _replacestr) throws Exception{
ResumableSub_searchfilehreplace rsub = new ResumableSub_searchfilehreplace(null,_searchstr,_replacestr);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _saveas(File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the intent for a result through processBA; the answer comes as ion_event with the result
 * code and the returned intent.
 */
public static String  _startactivityforresult(IntentWrapper _i) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
JavaObject _ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion.getObject(),_i.getObject()});
return "";
}
/**
 * Stores the registration where _regchk reads it back; readme3.txt's date is the one it compares.
 */
public static String  _storereg(String _name,String _key) throws Exception{
File.WriteString(File.getDirInternal(),"regname.dat",_name);
File.WriteString(File.getDirInternal(),"regkey.dat",_key);
File.WriteString(File.getDirInternal(),"readme3.txt",_datetmp);
return "";
}
public static void  _openfilesr() throws Exception{
new ResumableSub_openfilesr(null).resume(processBA, null);
}
public static void  _openfilesw() throws Exception{
new ResumableSub_openfilesw(null).resume(processBA, null);
}
public static void  _replacettimer_tick() throws Exception{
new ResumableSub_replacettimer_tick(null).resume(processBA, null);
}
public static String  _openr_click() throws Exception{
_openfilesr();
return "";
}
public static String  _openw_click() throws Exception{
_openfilesw();
return "";
}
/**
 * One-shot: shows the first page of the file opened read-only, from the start offset.
 */
public static String  _openrtimer_tick() throws Exception{
_openrtimer.setEnabled(false);
_writeable = false;
if (_fileopen) {
_bfirst_click();
 }
return "";
}
/**
 * One-shot: the file is open for writing, so Apply and the replaces may write; shows its first page.
 */
public static String  _openwtimer_tick() throws Exception{
_openwtimer.setEnabled(false);
if (_fileopen) {
_writeable = true;
mostCurrent._applyb.setEnabled(true);
mostCurrent._applyb.setTextColor(Colors.Green);
_bfirst_click();
 }
return "";
}
/**
 * Shows the search form instead of the page.
 */
public static String  _sr_click() throws Exception{
_hidekb();
mostCurrent._panel1.setVisible(false);
mostCurrent._panel2.setVisible(true);
return "";
}
public static String  _searchg_click() throws Exception{
_sr_click();
return "";
}
public static String  _saveg_click() throws Exception{
_applyb_click();
return "";
}
public static String  _searchtextb_click() throws Exception{
// The pressed background shows until _searchttimer_tick puts the normal one back.
mostCurrent._dummybutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl7a.getObject());
_searchttimer.setEnabled(true);
return "";
}
public static String  _searchhexb_click() throws Exception{
mostCurrent._dummybutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl9a.getObject());
_searchhtimer.setEnabled(true);
return "";
}
public static String  _replacetextb_click() throws Exception{
mostCurrent._dummybutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl8a.getObject());
_replacettimer.setEnabled(true);
return "";
}
/**
 * One-shot: a text search of the open file from the start offset, with ? wildcards.
 */
public static String  _searchttimer_tick() throws Exception{
_searchttimer.setEnabled(false);
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl7.getObject());
if (!mostCurrent._searchtextt.getText().equals("") && _fileopen) {
// A text search matches bytes, never digits.
_hex4bitbol = false;
_searchonh = false;
_searchont = true;
_normalisewctextsearch(mostCurrent._searchtextt.getText());
_newsearch();
_searchstring(_searchclean);
 }
return "";
}
/**
 * One-shot: a hex search, on hex digits when 4-bit search is active.
 */
public static String  _searchhtimer_tick() throws Exception{
_searchhtimer.setEnabled(false);
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl9.getObject());
if (!mostCurrent._searchhext.getText().equals("") && _fileopen) {
// The chosen 4-bit setting applies to hex search.
_hex4bitbol = _hex4bitbol0;
_searchont = false;
_searchonh = true;
mostCurrent._vsindx.Initialize();
// Upper-cased so the digits match the upper-cased hex of the buffer.
_findnormalqmh(mostCurrent._searchhext.getText().toUpperCase());
_newsearch();
_searchhex(_searchclean);
 }
return "";
}
/**
 * Resets the search state for a search from the start offset and goes back to the page.
 */
public static String  _newsearch() throws Exception{
_nextblockstarted = false;
_eofile = false;
_searchiter = 1L;
_searchitermax = 0L;
_founditat_max = 0L;
_founditmaxtmp = -1L;
_startg = _hextodec(mostCurrent._offsetstart.getText());
_founditat_bol = false;
_foundonebol = false;
_nowstart = true;
_abortbol = false;
mostCurrent._busy1.setVisible(true);
mostCurrent._abortb.setVisible(true);
mostCurrent._hk.HideKeyboard(mostCurrent.activityBA);
// The keyboard goes down, and the page takes the form's place 200 ms later.
_hidekeyb();
return "";
}
public static void  _searchstring(String _searchstr) throws Exception{
// false selects the text search.
new ResumableSub_searchstring(null,_searchstr,false).resume(processBA, null);
}
public static void  _searchhex(String _searchstr) throws Exception{
new ResumableSub_searchstring(null,_searchstr,true).resume(processBA, null);
}
/**
 * Runs one step of searchfile (or searchfileh) and highlights the match it shows, as _bfirst_click
 * highlights a stored one. With no further match the step is undone, as paging past the end is.
 */
public static class ResumableSub_searchstring extends BA.ResumableSub {
public ResumableSub_searchstring(com.obdador.hexedit.main parent,String _searchstr,boolean _hex) {
this.parent = parent;
this._searchstr = _searchstr;
this._hex = _hex;
}
com.obdador.hexedit.main parent;
String _searchstr;
boolean _hex;
int _j = 0;
int _last = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
if (_hex) {
// Waits for the search's "complete", whose value is the hit's page offset or -1.
Common.WaitFor("complete", processBA, this, _searchfileh(_searchstr));
 }else {
Common.WaitFor("complete", processBA, this, _searchfile(_searchstr));
 }
return;
case 1:
this.state = -1;
mostCurrent._busy1.setVisible(false);
mostCurrent._abortb.setVisible(false);
// No hit: the step that asked for one is undone.
if (BA.ObjectToNumber(result[0])<0) {
_searchiter = _searchitermax;
break;
 }
_positstring = _founditat_tmp;
_posithex = (int) ((_positstring*2)+1);
if (_hex4bitbol) {
_highlightlength = _searchclean.length();
 }else {
_highlightlength = (double) (_searchclean.length()*2);
 }
_dontchangeall = true;
_j = (int) (_posithex+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter);
// The colour stops at digit 256: a start of 253 with 8 digits colours only 253 to 256.
_last = (int) (Common.Min(_j+_highlightlength-1,256));
for (;_j <= _last ;_j = _j + 1 ) {
mostCurrent._hextext[_j].setColor(Colors.RGB((int) (204),(int) (0),(int) (204)));
mostCurrent._dispb[_j].SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"back2.png").getObject());
 }
_dontchangeall = false;
// The text cells likewise stop at 128.
_dispcolors((int) (Common.Min(Common.Ceil(_highlightlength/(double)2),128-_positstring)));
mostCurrent._disp[(int) (_positstring+1)].RequestFocus();
break;
}
}
}
}
/**
 * The hex twin of ResumableSub_replacettimer_tick: replaces every match of the hex pattern in the
 * file opened read/write, for the full version.
 */
public static class ResumableSub_replacehtimer_tick extends BA.ResumableSub {
long _result = 0L;
main parent;

public ResumableSub_replacehtimer_tick(main parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] results) throws Exception {
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
main._replacehtimer.setEnabled(false);
main._disableswipe();
main.mostCurrent._dummybutton.setBackground(main.mostCurrent._cdbl10.getObject());
Common.Sleep(main.mostCurrent.activityBA, this, 200);
return;
case 1:
state = 5;
if (!main._regbol) {
Common.MsgboxAsync(BA.ObjectToCharSequence("Full Version required for write access to file"),
BA.ObjectToCharSequence("Warning"), main.processBA);
continue;
}
if (!(main._writeable && main._saveable)) {
Common.MsgboxAsync(BA.ObjectToCharSequence("File is currently opened as read only"),
BA.ObjectToCharSequence("Warning"), main.processBA);
continue;
}
state = 2;
main._founditmaxtmp = -1L;
// A hex replace uses the chosen 4-bit setting.
main._hex4bitbol = main._hex4bitbol0;
main._noprocess = false;
main.mostCurrent._busy2.setVisible(true);
Common.Sleep(main.mostCurrent.activityBA, this, 40);
return;
case 2:
state = 4;
main._nextblockstarted = false;
main._eofile = false;
main._searchiter = 1L;
main._searchitermax = 0L;
main._founditat_max = 0L;
main._startg = main._hextodec(main.mostCurrent._offsetstart.getText());
main._navbol = false;
main._founditat_bol = false;
main._nowstart = true;
main._disablesearchbuttons();
main._searchont = false;
main._searchonh = true;
main._replacehexcount = 0L;
main.mostCurrent._vsindx.Initialize();
main._findnormalqmh(main.mostCurrent._searchhext.getText().toUpperCase());
if (!main.mostCurrent._searchhext.getText().equals("")
&& !main.mostCurrent._replacehext.getText().equals("") && main._fileopen) {
state = 3;
Common.WaitFor("complete", main.processBA, this,
main._searchfilehreplace(main._searchclean, main.mostCurrent._replacehext.getText()));
return;
}
continue;
case 3:
state = 4;
_result = (Long) results[0];
continue;
case 4:
state = 5;
main._searchonh = false;
// Shows the first page, with the changes.
main._bfirst_click();
main.mostCurrent._panel2.setVisible(false);
main.mostCurrent._panel1.setVisible(true);
main.mostCurrent._hk.HideKeyboard(main.mostCurrent.activityBA);
main._enablesearchbuttons();
continue;
case 5:
state = -1;
main.mostCurrent._busy2.setVisible(false);
main._statusrun2.setEnabled(false);
continue;
default:
continue;
}
}
}
}
/**
 * The running loops see the flag after their next Sleep.
 */
public static String  _abortb_click() throws Exception{
_abortbol = true;
return "";
}
public static String  _abortb2_click() throws Exception{
return _abortb_click();
}
public static String  _abortg_click() throws Exception{
return _abortb_click();
}
/**
 * The choice applies from the next search.
 */
public static String  _nocasecb_checkedchange(boolean _checked) throws Exception{
if (_checked) {
_nocasebol = true;
mostCurrent._nocasecb.setText(BA.ObjectToCharSequence("Case InSensitive Text Search"));
 }else {
_nocasebol = false;
mostCurrent._nocasecb.setText(BA.ObjectToCharSequence("Case Sensitive Text Search"));
 }
return "";
}
/**
 * Keeps the start offset to hex digits, as _replacehext_textchanged keeps its field, and marks it
 * changed for _bfirst_click.
 */
public static String  _offsetstart_textchanged(String _old,String _new) throws Exception{
int _cur = mostCurrent._offsetstart.getSelectionStart();
if (_dontrepeat) {
_dontrepeat = false;
if (_checkvalidhex(_new)) {
_offsetbol = true;
mostCurrent._offsetstart.setText(BA.ObjectToCharSequence(_new.toUpperCase()));
mostCurrent._offsetstart.setSelectionStart(_cur);
 }else {
mostCurrent._offsetstart.setText(BA.ObjectToCharSequence(_old.toUpperCase()));
mostCurrent._offsetstart.setSelectionStart((int) (Common.Max(_cur-1,0)));
 }
_dontrepeat = true;
 }
return "";
}
/**
 * Ends a swipe on the page once a whole tick has passed without a touch: a move of more than
 * 10%x to the left shows the next page, to the right the previous one.
 */
public static String  _touchtimer_tick() throws Exception{
// The first tick after the last move only sets the counter, and a move resets it, so the swipe
// ends on a tick with no move since the one before.
if (_touchcounter==0) {
_touchcounter = 1;
return "";
 }
_touchtimer.setEnabled(false);
_touchstart = true;
_touchendpos = _touchpos;
_touchleft = _touchendpos<_touchstartpos;
if (Common.Abs(_touchendpos-_touchstartpos)>Common.PerXToCurrent(10f,mostCurrent.activityBA)) {
if (_touchleft) {
_bnext_click();
 }else {
_bprev_click();
 }
 }
return "";
}
/**
 * One-shot: gives the pressed key its own image back.
 */
public static String  _kbtimer_tick() throws Exception{
_kbtimer.setEnabled(false);
mostCurrent._dispk[_dispk_ind].setBitmap(Common.LoadBitmap(File.getDirAssets(),"k"+_cstr(_dispk_ind-1)+".png").getObject());
return "";
}
}
