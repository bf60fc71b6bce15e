package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
public static String _filerealname = "";
public static long _startg ;
public static String _filepathstr = "";
public static long _searchiter ;
public static boolean _eofile =false;
public static boolean _searchont ;
public static boolean _searchonh ;
public static long _searchitermax ;
public static long _founditat_max ;
public static String _filename = "";
public static String _filenamepath = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _searchg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _searchgd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _offsetstart = null;
public static byte[] _sa ;
public static boolean _saveable ;
public static int _opentype ;
public anywheresoftware.b4a.objects.LabelWrapper _filet = null;
public anywheresoftware.b4a.objects.ButtonWrapper _applyb = null;
public static boolean _fileopen ;
public static boolean _dispchangeall ;
public static boolean _dontchangeall ;
public static long _rasize ;
public static anywheresoftware.b4a.objects.Timer _openrtimer ;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispchars = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _disph = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispb = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _hextext = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _ra = null;
public com.obdador.hexedit.clsexplorer _fd1 = null;
public static boolean _nowstart ;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputst = null;
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputst = null;
public static class _loadresult{
public boolean IsInitialized;
public boolean Success;
public String Dir;
public String filename;
public String RealName;
public long Size;
public long Modified;
public String MimeType;
public void Initialize() {
IsInitialized = true;
Success = false;
Dir = "";
filename = "";
RealName = "";
Size = 0L;
Modified = 0L;
MimeType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Reduces a path to its last segment, e.g. "dir/data.bin" gives "data.bin". Null is treated as "".
 */
private static String _lastpathsegment(String name) {
String base = new java.io.File(name == null ? "" : name).getName();
// A result of "", "." or ".." cannot be used as a file name, so it gets a "_" prefix: ".." becomes
// "_..".
if (base.equals("") || base.equals(".") || base.equals("..")) {
return "_" + base;
}
return base;
}
// Resumable sub that asks for storage permission, lets the user pick a file and opens it for editing.
public static class ResumableSub_openfilesr extends BA.ResumableSub {
int limit96;
int step96;
int _ret = 0;
String _mypath = "";
RuntimePermissions _rp = null;
List _listf = null;
String _permission = "";
boolean _result = false;
int _filelist1 = 0;
int _testit = 0;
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
// States run in a loop until one returns to wait for an event. An exception jumps to catchState,
// or is rethrown when catchState is 0.
while (true) {
try {
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_ret = 0;
_dispchangeall = false;
_eofile = false;
_searchiter = (long) (1);
_searchitermax = (long) (0);
_founditat_max = (long) (0);
_fileopen = false;
// The start offset is taken from the hex text in _offsetstart before any file is chosen.
_startg = (long) (_hextodec(mostCurrent._offsetstart.getText()));
_nowstart = true;
_searchont = false;
_searchonh = false;
// Apply stays disabled and _saveable false until something re-enables them after a load.
mostCurrent._applyb.setTextColor(Colors.DarkGray);
mostCurrent._applyb.setEnabled(false);
_opentype = (int) (1);
_saveable = false;
_mypath = "";
_rp = new RuntimePermissions();
_listf = new List();
_rp.CheckAndRequest(processBA, "android.permission.READ_EXTERNAL_STORAGE");
// Resumes at state 42 once the permission dialog answers.
Common.WaitFor("activity_permissionresult", processBA, this, null);
state = 42;
return;
case 1:
state = 16;
// 0 selects the built-in explorer and anything else the system chooser. State 42 always sets it to
// 1 before this test.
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
_testit = 0;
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
if (_res.Success) {
state = 8;
continue;
}
state = 14;
continue;
case 8:
state = 9;
// The display name is cut to its last segment so it can be used as a local file name.
_res.RealName = _lastpathsegment(_getfileinfobyindex("_display_name", _res.filename));
_filerealname = _res.RealName;
_filename = _res.filename;
_filepathstr = _res.Dir;
_ctxt = new JavaObject();
_dirext = "";
_ctxt.InitializeContext(processBA);
_dirext = BA.ObjectToString(_ctxt.RunMethod("getExternalFilesDir", new Object[]{""}));
// The input stream is opened from the dir and name that the chooser returned in state 43.
mostCurrent._inputst = Common.File.OpenInput(_dirtmp, _filenametmp);
continue;
case 9:
state = 12;
// Any earlier copy with the same name is deleted before the new copy is written with append set to
// false.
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
// The copy runs asynchronously. State 44 closes the output stream when it completes.
Common.WaitFor("complete", processBA, this, Common.File.Copy2Async(processBA, mostCurrent._inputst.getObject(), mostCurrent._outputst.getObject()));
state = 44;
return;
case 14:
state = 15;
// A cancelled choice clears _filelist1, so state 22 skips opening and the display keeps its state.
_filelist1 = 0;
continue;
case 15:
state = 16;
continue;
case 16:
state = 21;
catchState = 20;
state = 18;
continue;
case 18:
state = 21;
catchState = 20;
_fileopen = false;
// Closes any file left open from an earlier load. If Close throws, state 20 only clears _fileopen.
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
_testit = 1;
continue;
case 22:
state = 41;
// Only a successful chooser result leaves _filelist1 at 1 and reaches the open or reset step.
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
// The file is opened from the path returned by getExternalFilesDir, using the name the copy was
// written under.
mostCurrent._ra.Initialize(_dirext, _filerealname, true);
mostCurrent._ra.Close();
mostCurrent._ra.Initialize(_dirext, _filerealname, true);
mostCurrent._ra.Flush();
_fileopen = true;
_eofile = false;
_rasize = mostCurrent._ra.getSize();
// The label shows at most the first 22 characters of the name, followed by the formatted size.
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
// Resets cells 1 to 256 inclusive, so each display array needs index 256. Index 0 is never
// touched.
limit96 = (int) (256);
_x1 = (int) (1);
state = 45;
continue;
case 35:
state = 46;
_dontchangeall = false;
mostCurrent._hextext[_x1].setColor(Colors.Blue);
mostCurrent._dispb[_x1].SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
// Every cell gets the bitmap of _dispchars[1].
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
// Set on both the loaded path and the reset path before the timer is started.
_dispchangeall = true;
_openrtimer.setEnabled(true);
continue;
case 39:
state = 40;
catchState = 0;
// Any exception from states 27 to 37 ends up here and shows its message under "Invalid File/Path".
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
mostCurrent._outputst.Close();
continue;
case 45:
state = 36;
// step96 is always 1, so only the upper bound limit96 ends the loop.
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
if (catchState == 0)
throw e;
state = catchState;
processBA.setLastException(e);
}
}
}
}
}
