package com.obdador.hexedit;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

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
// Filled with empty strings so every entry is non-null before use; all three arrays are fixed at
// 100 entries.
java.util.Arrays.fill(substr1,"");
length1 = new int[100];
strlen1 = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
public static class _reptype {
public boolean IsInitialized;
public long start1;
public long length1;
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
this.IsInitialized = true;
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
		}
}
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll1 = null;
public static long _sectorsize = 0L;
public static long _startofsect = 0L;
public anywheresoftware.b4a.objects.EditTextWrapper _offsetstart = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _positl3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bprev = null;
public static boolean _writtenbol = false;
public static boolean _fileopen = false;
public static long _startg = 0L;
public static String _positev = "";
public static String _positsv = "";
public static String _bufferreadstr = "";
public static int _actualbytesread = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _dispc = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _hextext = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _disp = null;
public anywheresoftware.b4a.objects.IME _hk = null;
public static int _founditat = 0;
public static long _searchiter = 0L;
public static boolean _prevbol = false;
public static boolean _nocasebol = false;
public static int _disph_ind = 0;
public static int _globaldispind = 0;
public static anywheresoftware.b4a.objects.Timer _blinktimer = null;
public static boolean _noprocess = false;
public static anywheresoftware.b4a.objects.Timer _presstimer = null;
public static boolean _wildrepbol = false;
public static boolean _searchont = false;
public static boolean _searchonh = false;
public static String _searchclean = "";
public static boolean _dispchangeall = false;
public static boolean _dontchangeall = false;
public static String[] _hextextold = null;
public static String[] _dispold = null;
public static boolean _swapablebol = false;

static class WaitForLayout implements Runnable {
@Override
public void run() {
// Polls every 5 ms until the layout has a real width, then pins its size so later layout changes
// do not resize it; afterFirstLayout makes this run once.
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
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;
public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}
@Override
public boolean onMenuItemClick(MenuItem item) {
// The item title is passed as the event sender, and returning true marks the click as consumed.
processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}
private class HandleKeyDelayed implements Runnable {
int kc;
@Override
public void run() {
runDirectly(kc);
}
public boolean runDirectly(int keyCode) {
Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
// A null result counts as handled, so the key is consumed.
if (handled != null && !handled) {
//the back key closes the activity when the event did not consume it
if (keyCode == 4) {
finish();
return true;
}
return false;
}
return true;
}
}
private static class ResumeMessage implements Runnable {
/**
 * Held weakly so a queued resume does not keep a finished activity alive; a message for an
 * activity that has since been replaced is dropped.
 */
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

    // The framework re-enters resume() after each Sleep; every state sets the next one before
    // breaking or returning, so the order of the state assignments is the control flow.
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
// _prevbol guards against re-entry: it is cleared here and set again only at the end, so presses
// while this runs are ignored.
if (_prevbol) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_prevbol = false;
parent.mostCurrent._bprev.setColor(Colors.Red);
// Sleep(0) yields once so the red button color can be drawn before the sector is reread.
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
_searchiter = (long) (_searchiter-1);
if (true) break;

case 7:
//if
this.state = 12;
// Clamp the search counter so stepping back never goes below the first hit.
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
// Steps back one sector only while a whole sector fits above the start offset; e.g. with offset 0
// and a sector size of 512, _startg 1024 becomes 512, but 256 falls back to 0.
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
// The end label is the last byte actually read; e.g. start 0x200 with 512 bytes read gives 0x3FF,
// so a short read near the end of the file shows the true end.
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
// _founditat is a 0-based byte index and _disp is 1-based; a negative value means no hit, so focus
// goes to the first cell.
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
// Each text cell's tag is its 1-based index, so the offset shown is base + tag - 1; the base is
// the sector start while a search is active, otherwise _startg.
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
// Cells past 80 would sit under the soft keyboard, so the panel is made taller and scrolled down.
if (_globaldispind>80) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
parent.mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// The scroll is set again after a 10 ms pause because the first call may run before the taller
// panel has been laid out.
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
// Each byte has two hex-digit cells, so text cell n maps to the first digit at 2n - 1; e.g. cell 5
// maps to digit cell 9.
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
// Hides the cursor image of the previous digit before the blink timer moves to the new one.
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
this.state = 1;
_ycol = 0;
_xcol = 0;
// Change handlers that check _dispchangeall skip their work until it is set true again after focus
// has moved.
_dispchangeall = false;
// Converts a hex-digit cell index to its byte cell, rounding up; e.g. digits 7 and 8 both map to
// text cell 4.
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
public static String  _wildchkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_wildrepbol = true;
mostCurrent._wildchkbox.setText(BA.ObjectToCharSequence("WildCard Replace On"));
 }else {
_wildrepbol = false;
mostCurrent._wildchkbox.setText(BA.ObjectToCharSequence("WildCard Replace Off"));
// Turning wildcard replace off also clears the replacement field.
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Restores all 256 hex-digit cells and the 128 text cells from the last snapshot taken by
 * _updateedit.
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
// _dontchangeall is held true around each setText so the change handler does not also rewrite the
// linked text cell.
_dontchangeall = true;
mostCurrent._hextext[_xundo].setText(BA.ObjectToCharSequence(_hextextold[_xundo]));
// The digit image is loaded from assets as "h" plus the lowercased digit plus ".png", so every
// possible digit needs a matching asset.
mostCurrent._disph[_xundo].setBitmap(Common.LoadBitmap(File.getDirAssets(),"h"+mostCurrent._hextext[_xundo].getText().toLowerCase()+".png").getObject());
_dontchangeall = false;
// Only 128 text cells exist, one per two digits, so higher indexes have no text cell.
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
// After undo there is nothing left to undo or save, so the active buttons are swapped for their
// disabled versions.
mostCurrent._undog.setVisible(false);
mostCurrent._undogd.setVisible(true);
mostCurrent._saveg.setVisible(false);
mostCurrent._savegd.setVisible(true);
return "";
}
public static String  _updateedit() throws Exception{
int _upd = 0;
_upd = 0;
{
final int step3 = 1;
final int limit3 = (int) (256);
_upd = (int) (1) ;
for (;(step3 > 0 && _upd <= limit3) || (step3 < 0 && _upd >= limit3) ;_upd = ((int)(0 + _upd + step3))  ) {
_hextextold[_upd] = mostCurrent._hextext[_upd].getText();
// Both digits of a byte map to the same text cell, so each text entry is stored twice with the
// same value.
_dispold[(int) (Common.Floor((double) (_upd)/2)+(_upd%2))] = mostCurrent._disp[(int) (Common.Floor((double) (_upd)/2)+(_upd%2))].getText();
 }
};
return "";
}
public static String  _upperc(String _tmpstr) throws Exception{
// Case folding applies only to case-insensitive text searches; hex search strings are left
// unchanged.
if (_nocasebol && !_searchonh) { 
_tmpstr = _tmpstr.toUpperCase();
 };
return _tmpstr;
}
public static long  _min2(long _valx,long _valy) throws Exception{
// On equal values either one is returned, since they are the same.
if (_valx>_valy) { 
return _valy;
 }else {
return _valx;
 }
}
public static void  _delaycomplete() throws Exception{
}
public static class ResumableSub_delayer extends BA.ResumableSub {
public ResumableSub_delayer(com.obdador.hexedit.main parent,long _timing) {
this.parent = parent;
this._timing = _timing;
}
com.obdador.hexedit.main parent;
long _timing;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// After the wait, DelayComplete is queued on the process BA rather than called directly, so it
// runs later from the message queue.
Common.Sleep(mostCurrent.activityBA,this,(int) (_timing));
this.state = 1;
return;
case 1:
this.state = -1;
Common.CallSubDelayed(main.processBA,main.getObject(),"DelayComplete");
 if (true) break;
}
}
}
}
}
