package com.obdador.hexedit;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Hex editor screen. 256 hex-digit cells (_hextext, 1-based) pair up into 128 display cells
 * (_disp, 1-based); index 0 is never used. Handlers share static state and reach the live views
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
public static boolean _abortb2bol;
public static boolean _abortbol;
public static Timer _blinktimer;
public static String _bufferreadstr = "";
public static boolean _dispchangeall;
public static boolean _dispchangeall2;
public static int _disph_ind;
public static int _dispk_ind;
public static String[] _dispold;
public static Timer _enanav;
public static long _endofsect;
public static int _founditat;
public static long _founditat_max;
public static long _founditat_tmp;
public static String _foundv = "";
public static boolean _hex4bitbol;
public static boolean _hex8bitshift;
public static String[] _hextextold;
public static double _highlightlength;
public static int _ignorecount;
public static int _ignoreoffset;
public static int[] _ignoreqm;
public static Timer _kbtimer;
public static String _positev = "";
public static long _positstring;
public static String _positsv = "";
public static boolean _readhistory;
public static boolean _regbol;
public static String _searchclean = "";
public static long _searchiter;
public static long _searchitermax;
public static boolean _searchonh;
public static boolean _searchont;
public static long _startg;
public static long _startofsect;
public static String _subbufferreadstr = "";
public static boolean _swapablebol;
public static boolean _updateeditbol;
public static int _xf_global;
public static main mostCurrent;
public static BA processBA;
BA activityBA;
public PanelWrapper _panel4 = null;
public ScrollViewWrapper _scroll1 = null;
public ImageViewWrapper _saveg = null;
public ImageViewWrapper _savegd = null;
public ImageViewWrapper _undog = null;
public ImageViewWrapper _undogd = null;
public LabelWrapper _positl = null;
public LabelWrapper _positl2 = null;
public LabelWrapper _positl3 = null;
public LabelWrapper _foundl = null;
public ImageViewWrapper[] _dispc = null;
public EditTextWrapper[] _hextext = null;
public EditTextWrapper[] _disp = null;
public _searchtype[] _searcharr = null;
public IME _hk = null;

public static String  _disp_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _et = null;
String _newtext = "";
int _hexind = 0;
int _nextind = 0;
// Only real user edits are handled: _dispchangeall is false while highlighting runs,
// _dispchangeall2 blocks re-entry, and _swapablebol stays false until the page has been filled.
if (_dispchangeall && Common.Not(_dispchangeall2) && _swapablebol) {
if (Common.Not(_abortb2bol)) {
mostCurrent._undogd.setVisible(false);
mostCurrent._undog.setVisible(true);
mostCurrent._savegd.setVisible(false);
mostCurrent._saveg.setVisible(true);
}
// Set before the setText below, which fires this handler again; the nested call sees the flag and
// returns without doing anything.
_dispchangeall2 = true;
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(Common.Sender(mostCurrent.activityBA)));
_newtext = _findreplacepartchanged(_old,_new,(int) (BA.ObjectToNumber(_et.getTag())));
mostCurrent._disp[(int) (BA.ObjectToNumber(_et.getTag()))].setText(BA.ObjectToCharSequence(_newtext));
// each display cell covers two hex cells
_hexind = (int) ((BA.ObjectToNumber(_et.getTag())-1)*2);
// Tag 5 gives _hexind 8, and the display row is rebuilt from hex index 9.
_poparrdispsingle(_hexfall(_newtext),_hexind);
_displaystr_iter(_hexind+1);
_nextind = (int) (BA.ObjectToNumber(_et.getTag()))+1;
// After the last display cell (128), focus wraps to the first.
if (_nextind>128) {
_nextind = 1;
}
mostCurrent._disp[_nextind].RequestFocus();
// Highlighting is redrawn only when a search result exists. _dispcolors resets every cell to
// yellow first.
if (_searchitermax>0) {
_dispcolors(_searchclean.length());
}
mostCurrent._disp[_nextind].RequestFocus();
_dispchangeall2 = false;
_dispmanual(_nextind);
if (!_searchonh && !_searchont) {
// Two hex digits make one byte. For _disph_ind 7 the offset is floor(6/2)=3, so the label shows
// _startg+3.
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startg+Common.Floor((_disph_ind-1)/(double)2)))));
}else {
// While searching, the offset counts from the start of the found section instead of the page.
mostCurrent._positl3.setText(BA.ObjectToCharSequence("Position:"+_formathex((long) (_startofsect+Common.Floor((_disph_ind-1)/(double)2)))));
};
}
return "";
}
/**
 * Highlighting requires _positstring+_lengthc <= 128, or the cell index runs past the array. A
 * length of zero only clears the colours.
 */
public static String  _dispcolors(int _lengthc) throws Exception{
int _rsi = 0;
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_dispcolorsclr();
_rsi = (int) (_positstring);
while (_lengthc>0) {
// _positstring is 0-based, so the first red cell is _positstring+1.
_rsi = _rsi+1;
mostCurrent._disp[(int) (_rsi)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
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
public static String  _dispcolorsold(int _lengthc) throws Exception{
int _divider1 = 0;
int _divider2 = 0;
int _shiftval = 0;
int _cnt = 0;
int _count = 0;
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_divider1 = (int) (_positstring);
_divider2 = (int) (_positstring-(_divider1*8));
_shiftval = _divider2;
_cnt = (int) (_divider1+1);
// highlight up to 8 characters per display cell
while (_lengthc>0) {
// Only the first cell starts at _shiftval; later cells start at 0. With shift 5 and length 6, the
// first cell gets 3 characters and the next gets 3.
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
public static void  _dispcur(int _ind) throws Exception{
// Runs as a resumable sub, so this returns before the cursor work finishes.
new ResumableSub_dispcur(null,_ind).resume(processBA, null);
}
public static String  _disph_click() throws Exception{
ImageViewWrapper _bi1 = null;
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._hk.HideKeyboard(mostCurrent.activityBA);
// An index outside 1..256, for example the initial 0, is clamped so the old cursor image can be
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
// Tag 1 gives code 48 ('0') and tag 10 gives 57 ('9').
mostCurrent._hextext[_disph_ind].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_bi2.getTag())+47))));
}else {
// Tag 11 gives code 65 ('A') and tag 16 gives 70 ('F'). Tag 17 hides the keyboard instead, so keys
// only produce 0-F.
mostCurrent._hextext[_disph_ind].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (BA.ObjectToNumber(_bi2.getTag())+54))));};
 };
return "";
}
/**
 * Rebuilds all 128 display cells from the hex cells and resets undo/save to their inactive images.
 */
public static String  _displaystr() throws Exception{
int _ind = 0;
double _ind0 = 0;
double _ind3 = 0;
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
mostCurrent._hextext[_ind].getText();
// When _updateeditbol is set, the current values are kept as the baseline for later comparison.
if (_updateeditbol==anywheresoftware.b4a.keywords.Common.True) { 
_hextextold[_ind] = mostCurrent._hextext[_ind].getText();};
// _ind0 is ceil(_ind/2). For _ind 7 it is 3+1=4, so hex cells 7 and 8 make up display cell 4.
_ind0 = anywheresoftware.b4a.keywords.Common.Floor(_ind/(double)2)+(_ind%2);
_ind3 = _ind0;
if (_ind%2==1) { 
mostCurrent._disp[(int) (_ind0)].setText(BA.ObjectToCharSequence(_hexdtohexs_fordisp(mostCurrent._hextext[_ind].getText()+mostCurrent._hextext[(int) (_ind+1)].getText())));
if (_updateeditbol==anywheresoftware.b4a.keywords.Common.True) { 
_dispold[(int) (_ind3)] = mostCurrent._disp[(int) (_ind3)].getText();};
 };
 }
};
// Page swiping is enabled only after every display cell holds data.
_enableswipe();
return "";
}
public static String  _displaystr_iter(int _ind) throws Exception{
double _row = 0;
int _last = 0;
int _i = 0;
int _dispind = 0;
String _s = "";
_row = Common.Floor((_cstrdbl(_cstr(_ind))-1)/(double)16)+1;
_last = (int) (1+_row);
_i = (int) (_row);
_dispind = _i;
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
// For _ind 20 the row is 2, covering hex cells 17 to 32.
_last = (int) (_row*16);
for (int _i = (int) ((_row-1)*16+1);_i <= _last ;_i = _i + 1 ) {
_s = _s+mostCurrent._hextext[_i].getText();
 }
return _hexdtohexs_notfordisp(_s);
}
public static String  _dispmanual(int _ind) throws Exception{
mostCurrent._disp[_ind].RequestFocus();
// Display cell _ind starts at hex cell _ind*2-1. Cell 5 starts at 9.
_hextext_manual(_ind*2-1);
mostCurrent._dispc[_disph_ind].setVisible(false);
_disph_ind = _disph_ind;
return "";
}
/**
 * Restores the search section at _searchiter from _searcharr. _readhistory is set before the read.
 */
public static String  _dispolddata() throws Exception{
int _len = 0;
_readhistory = true;
// start1 and end1 are inclusive. Start 0x10 and end 0x1F give 16 bytes.
_len = (int) (mostCurrent._searcharr[(int) _searchiter].end1-mostCurrent._searcharr[(int) _searchiter].start1+1L);
_readfile(0,_len,mostCurrent._searcharr[(int) _searchiter].start1,_len);
_subbufferreadstr = _bufferreadstr;
_founditat_tmp = mostCurrent._searcharr[(int) _searchiter].foundit;
_founditat_max = mostCurrent._searcharr[(int) _searchiter].founditmax;
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(mostCurrent._searcharr[(int) _searchiter].start1)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex(mostCurrent._searcharr[(int) _searchiter].end1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv+_formathex(mostCurrent._searcharr[(int) _searchiter].founditmax)));
_startofsect = mostCurrent._searcharr[(int) _searchiter].start1;
_endofsect = mostCurrent._searcharr[(int) _searchitermax].end1;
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
public static String  _enablesearchbuttons() throws Exception{
mostCurrent._searchtextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchhexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Replace buttons are enabled only when _regbol is set; search buttons are always enabled.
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
public static String  _enanav_tick() throws Exception{
// One-shot timer: it disables itself before it re-enables navigation.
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
public static String  _exitapp_click() throws Exception{
mostCurrent._activity.RequestFocus();
// Set before DoEvents so events still pending see the abort. DoEvents is retried once if it
// throws.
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
 * Each "?" gets an _ignoreqm entry from index 1: -2 for a wildcard, or the position of the removed
 * "/" for an escaped one. _ignoreqm must hold as many slots as there are "?".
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
// The "/" is cut out, so the literal "?" moves to _prev and the next search starts past it from
// the unchanged _findex.
_s = _substringall(_s,0,_prev)+_substringall(_s,_findex,0);
continue;
}
_s = _substringall(_s,_findex,0);
continue;
}
_findex = _findex+1;
_ignoreqm[_cnt] = -2;
}else {
_findex = _findex+1;
_ignoreqm[_cnt] = -2;
}
// Only reached for unescaped "?", so escaped ones alone leave the result false.
_found = true;
}
 }
;
// The stored pattern has the escaping "/" characters removed.
_searchclean = _s;
return _found;
}
public static boolean  _findnormalqmh(String _ftext) throws Exception{
boolean _found = false;
String _clean = "";
_ignorecount = 0;
_ignoreoffset = 0;
// Unlike _findnormalqm, any "?" counts here, escaped or not.
if (_ftext.indexOf("?",0)>-1) {
_found = true;
}
_clean = _hexdtohexs_setignore(_clearbadqm(_ftext));
_searchclean = _clean;
// In 4-bit mode each hex digit is one highlight unit; otherwise each character of the cleaned
// pattern covers two.
if (_hex4bitbol) {
_highlightlength = _clean.length();
return _found;
}
_highlightlength = _clean.length()*2;
return _found;
}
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
// Counts raw characters consumed so far, including each "?".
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
/**
 * Returns a single character: the first of _new if it differs from _old, otherwise the second.
 * With old "A", new "BA" gives "B" and new "AB" gives "B". An empty _new returns _old.
 */
public static String  _findreplacepartchanged(String _old,String _new,int _ind) throws Exception{
if (_new.length()>0) {
if (!_substringall(_new,0,1).equals(_old)) {
return _substringall(_new,0,1);
}
_old = _substringall(_new,1,1);
}
return _old;
}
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
public static String  _formathex(long _totalc) throws Exception{
String _naux2s = "";
int _xxxx = 0;
_naux2s = _decint2hex(_totalc);
// pad to 10 digits
if (_naux2s.length()<=10) { 
{
final int step4 = 1;
final int limit4 = (int) (10-_naux2s.length());
_xxxx = (int) (1) ;
for (;_xxxx <= limit4 ;_xxxx = _xxxx + step4 ) {
_naux2s = "0"+_naux2s;
 }
};
 };
if (true) return (_naux2s);
return "";
}
public static String  _fourbitchkbox_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
if (_regbol==anywheresoftware.b4a.keywords.Common.False) { 
// Unchecking fires this handler again with false, which switches back to 8-bit mode.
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
public static String  _fsizer(long _fsb) throws Exception{
double _fsize = 0;
// The threshold is 1024^3 bytes. 1536 bytes gives 1.5, shown as "1.5 Kb"; 2048 rounds to a whole
// 2, shown as "2 Kb".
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
// Sizes under 1024 are shown as whole bytes.
return anywheresoftware.b4a.keywords.Common.NumberFormat(_fsb,(int) (1),(int) (0))+" Bytes";
}
public static String  _generaterandombytes2(int _count) throws Exception{
String _s = "";
for (int _i = 0;_i <= _count-1 ;_i = _i + 1 ) {
// Each character has a code from 0 to 255. A count of 0 or less returns an empty string.
_s = _s+BA.ObjectToString(Common.Chr(Common.Rnd(0,256)));
 }
return _s;
}
}
