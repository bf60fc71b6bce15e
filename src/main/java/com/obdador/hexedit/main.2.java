package com.obdador.hexedit;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
public static int _buffsize_const;
public static String _bufferreadstr = "";
public static int _actualbytesread;
public static String _positsv = "";
public static String _positev = "";
public static String _foundv = "";
public static boolean _fileopen;
public static boolean _offsetbol;
public static boolean _hex4bitbol;
public static boolean _nextbol;
public static boolean _prevbol;
public static boolean _searchont;
public static boolean _searchonh;
public static String _searchclean = "";
public static long _rasize;
public static long _startg;
public static long _startofsect;
public static long _startnew;
public static long _endofsect;
public static long _sectorsize;
public static long _searchiter;
public static long _founditat_tmp;
public static long _founditat_max;
public static int _founditat;
public static int _posithex;
public static double _highlightlength;
public static long _searchitermax;
public static long _fourbitoffset;
public static boolean _regbol;
public static boolean _dontchangeall;
public static boolean _saveable;
public static long _positstring;
public static boolean _noprocess;
public static boolean _writtenbol;
public static String _subbufferreadstr = "";
public static int _disph_ind;
public static String _searchstr_tmp = "";
public static boolean _readhistory;
public static anywheresoftware.b4a.objects.Timer _blinktimer;
public static anywheresoftware.b4a.objects.Timer _presstimer;

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _applyb_click() throws Exception{
// Writing needs both regbol and saveable. In search mode the apply goes through _manapplys.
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
 * Maps one hex digit to its value after upper-casing. Codes above 64 are letters, so 'A' (65) - 55
 * = 10 and 'F' (70) - 55 = 15. Digits take - 48, so '7' (55) gives 7. There is no range check, so
 * other characters give out-of-range values.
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
public static String  _bfirst_click() throws Exception{
long _n = 0L;
int _j = 0;
_noprocess = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
_readhistory = anywheresoftware.b4a.keywords.Common.False;
// An offset at or beyond the file size is ignored, and startg keeps its old value.
if (_hextodec(mostCurrent._offsetstart.getText())<_rasize) { 
_startnew = _hextodec(mostCurrent._offsetstart.getText());
_startg = _startnew;
// A changed offset clears the search history counters.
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
// searchiter was just set to 1 and searchitermax is above 0. _calcstartendsect therefore replays
// the stored first match rather than reading a plain sector.
if (_searchitermax>0 && (_searchont || _searchonh)) { 
_calcstartendsect(_bufferreadstr);
_poparrdisp(_hexfall(_subbufferreadstr));
_positstring = _founditat_tmp;
if (_positstring>-1) { 
// Each byte fills two 1-based hex cells: byte 0 uses cells 1-2 and byte 5 starts at cell 11.
_posithex = (int) ((_positstring*2)+1);
if (_posithex>-1) { 
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
{
// Cells 1..posithex are painted blue first. The highlight loop below then repaints the match
// cells, so this order must stay.
final int step16 = 1;
final int limit16 = _posithex;
_j = 1 ;
for (;(step16 > 0 && _j <= limit16) || (step16 < 0 && _j >= limit16) ;_j = ((int)(0 + _j + step16))  ) {
mostCurrent._hextext[_j].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._dispb[_j].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back1.png").getObject());
 }
};
// In 4-bit mode searchclean counts nibbles, one cell each. Otherwise each character fills two
// cells, so "AB" highlights 4 cells.
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_highlightlength = _searchclean.length();
 }else {
_highlightlength = (double) (_searchclean.length()*2);
 };
// highlight the found bytes
{
final int step29 = 1;
// fourbitoffsetiter shifts the start so a match beginning on the second nibble of a byte starts
// one cell later.
final int limit29 = (int) ((_posithex+_highlightlength-1)+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter);
_j = (int) (_posithex+mostCurrent._searcharr[(int) (_searchiter)].fourbitoffsetiter) ;
for (;(step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29) ;_j = ((int)(0 + _j + step29))  ) {
mostCurrent._hextext[_j].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (204)));
mostCurrent._dispb[_j].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
 }
};
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
// Cells are turned back into bytes by rounding up: 5 nibbles give 3 bytes.
_dispcolors((int) (anywheresoftware.b4a.keywords.Common.Ceil(_highlightlength/(double)2)));
 };
 };
 }else {
_readfile((int) (0),(int) (_sectorsize),_startg,(int) (_sectorsize));
_poparrdisp(_hexfall(_bufferreadstr));
if (_startg<128) { 
_startnew = (long) (128);};
mostCurrent._positl.setText(BA.ObjectToCharSequence(_positsv+_formathex(_startg)));
mostCurrent._positl2.setText(BA.ObjectToCharSequence(_positev+_formathex((_startg+_actualbytesread)-1)));
mostCurrent._foundl.setText(BA.ObjectToCharSequence(_foundv));
 };
 };
// If the timer cannot be enabled, it is left off and the button goes back to blue.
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
// Example: founditat 20 gives n = 2, so focus goes to disp[3].
_n = (long) (anywheresoftware.b4a.keywords.Common.Floor(_founditat/(double)8));
if ((_n+1)>0) { 
mostCurrent._disp[(int) (_n+1)].RequestFocus();
 };
if (_positstring>-1) { 
// The cursor moves only if one is already shown, and its index is never below 1.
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
 * Reads digits right to left with rising powers of 2: "1011" = 1+2+0+8 = 11. An empty string gives
 * 0. The sum is kept as a long and narrowed to int on return.
 */
public static int  _bintodec(String _ss) throws Exception{
int _retval = 0;
int _i = 0;
int _power = 0;
long _valx = 0L;
long _digit = 0L;
String _uu = "";
_uu = _ss.toUpperCase();
_i = _uu.length()-1;
_power = 0;
while (_i>=0) {
_digit = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_substringall(_uu,_i,(int) (1))));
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
public static String  _bintohex(String _ss) throws Exception{
String _retval = "";
_retval = "";
_retval = _decint2hex(_bintodec(_ss));
if (true) return _retval;
return "";
}
public static String  _bintooct(String _ss) throws Exception{
String _retval = "";
_retval = "";
_retval = _decint2oct(_bintodec(_ss));
if (true) return _retval;
return "";
}
public static String  _blast_click() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.False;
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gbutt = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._gbutt.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_fileopen) { 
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
// Example with size 1000, offset 16 and sector 128: floor(984/128) = 7, so the start is 7*128+16 =
// 912.
_startg = (long) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._ra.getSize()-_offset)/(double)_sectorsize)*_sectorsize+_offset);
 }else {
_startg = (long) (anywheresoftware.b4a.keywords.Common.Floor((mostCurrent._ra.getSize())/(double)_sectorsize)*_sectorsize);
 };
// When the remaining size is an exact multiple of sectorsize, the start lands on end of file and
// nothing would be read. One sector is stepped back instead. Example: size 280, offset 24 gives
// 280, which becomes 152.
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
 * Each tick flips the cursor cell at disph_ind, which makes it blink.
 */
public static String  _blinktimer_tick() throws Exception{
if (mostCurrent._dispc[_disph_ind].getVisible()) { 
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._dispc[_disph_ind].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _bnext_click() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.False;
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
// nextbol is cleared while this step runs and is set again as its last action. Calls that arrive
// in between return at once.
if (_nextbol==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_nextbol = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
if (_fileopen) { 
// searchiter is also incremented when no search is active. Moving past end of file undoes both it
// and startg, leaving the state as it was.
_searchiter = (long) (_searchiter+1);
if (_searchont) { 
_searchstring(_searchclean);
 }else if(_searchonh) { 
_searchhex(_searchclean);
 }else {
long _m = 0L;
_m = _startg;
_startg = (long) (_startg+_sectorsize);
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
 * Same as _bnext_click, but the window slides by one byte instead of one sector.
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
public static void  _bprev_click() throws Exception{
ResumableSub_bprev_click rsub = new ResumableSub_bprev_click(null);
rsub.resume(processBA, null);
}
public static String  _bprev_slide() throws Exception{
_noprocess = anywheresoftware.b4a.keywords.Common.True;
_writtenbol = anywheresoftware.b4a.keywords.Common.True;
if (_prevbol==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_prevbol = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_fileopen) { 
// searchiter is never allowed below 1, the first history entry.
_searchiter = (long) (_searchiter-1);
if (_searchiter<1) { 
_searchiter = (long) (1);};
// Steps back one byte but never goes before the start offset. From 0 or from the offset, the
// window is re-read in place.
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
 * Converts bytes from index _start to the end, one character per byte. A start past the end gives
 * "".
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
/**
 * Converts the first _asize bytes, so _asize must not exceed _bb.length. An _asize of 0 or less
 * gives "".
 */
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
 * A new window is built only when searchiter has moved past every stored match. Otherwise
 * _dispolddata replays the stored entry, so the search history is never recomputed.
 */
public static String  _calcstartendsect(String _s) throws Exception{
if (_searchiter>_searchitermax) { 
_startofsect = (long) (anywheresoftware.b4a.keywords.Common.Floor(_founditat_max/(double)128)*128);
_founditat_tmp = (long) (_founditat_max-_startofsect);
// move the window forward when the match runs past the 128-byte block
if (_founditat_tmp+_searchstr_tmp.length()-1>127) { 
// Example with a 90-character search: founditat_max 300 gives block 256 and offset 44. 44+90-1 =
// 133 > 127, so the shift is 44+90-128 = 6. The window then starts at 262 with offset 38, and the
// match ends on byte 127 of the window.
_startofsect = (long) (_startofsect+(_founditat_tmp+_searchstr_tmp.length()-128));
_founditat_tmp = (long) (_founditat_tmp-((_founditat_tmp+_searchstr_tmp.length()-128)));
 };
_founditat = (int) (_founditat_tmp);
_startg = _startofsect;
_readfile((int) (0),_buffsize_const,_startg,_buffsize_const);
_startnew = (long) (_startg+_actualbytesread);
// The window end is capped by the bytes actually read, so a short read near end of file gives a
// shorter window.
_endofsect = (long) (_startofsect+_min2(_bufferreadstr.length(),_sectorsize)-1);
// The length is capped at the bytes left after startofsect, so near end of file the sub-buffer is
// shorter than sectorsize.
_subbufferreadstr = _substringall(_bufferreadstr,(int) (0),(int) (_min2(_sectorsize,_rasize-_startofsect)));
// The counter is incremented before the write, so searcharr entries start at index 1 and index 0
// is never filled. searcharr must hold at least as many entries as there are matches visited.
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
public static String  _calcstartendsectold(String _s) throws Exception{
long _testfound = 0L;
if (_searchiter>_searchitermax) { 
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
public static int  _cdbl2int(double _n) throws Exception{
if (true) return (int) (anywheresoftware.b4a.keywords.Common.Round(_n));
return 0;
}
public static String  _cdstr(double _n) throws Exception{
if (true) return BA.NumberToString(_n)+"";
return "";
}
/**
 * One bad character makes the result false for the whole string. An empty string returns true.
 */
public static boolean  _checkhexvalidchar(String _ss) throws Exception{
boolean _retval = false;
int _i = 0;
int _aa = 0;
// valid characters are 0-9, A-F and '?'
_retval = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
_aa = 0;
{
final int step3 = 1;
final int limit3 = (int) (_ss.length()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_aa = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_substringall(_ss.toUpperCase(),_i,(int) (1))));
if (anywheresoftware.b4a.keywords.Common.Not((_aa>=48 && _aa<=57) || (_aa>=65 && _aa<=70) || _aa==63)) { 
_retval = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
if (true) return _retval;
return false;
}
}
