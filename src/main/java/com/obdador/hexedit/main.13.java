package com.obdador.hexedit;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * Search state is held in static fields so it outlives one call of the resumable search. Each call
 * continues from the match position and block left by the previous call.
 */
public class main extends Activity implements B4AActivity {
    public static boolean _abortbol;
    public static int _actualbytesread;
    public static String _bufferreadstr = "";
    public static String _bufferreadstr_tmp = "";
    public static int _buffsize_const;
    public static Timer _enanav;
    public static boolean _eofile;
    /**
     * _founditat is an index into the current block buffer, and -1 means no match is held in it.
     */
    public static int _founditat;
    public static boolean _founditat_bol;
    public static long _founditat_last;
    /**
     * _founditat_max is the absolute file offset of the furthest match accepted so far: block
     * start plus index in the block. For example, a block at 4096 with index 10 gives 4106.
     */
    public static long _founditat_max;
    public static long _founditat_tmp;
    public static long _founditmaxtmp;
    public static boolean _foundonebol;
    public static long _fourbitoffset;
    public static long _fourbitoffset2;
    public static long _fourbitoffset3;
    public static boolean _nextblockstarted;
    public static boolean _nocasebol;
    public static boolean _nowstart;
    public static boolean _processingbol;
    public static long _rasize;
    public static boolean _readhistory;
    public static String _searchclean = "";
    public static long _searchiter;
    public static long _searchitermax;
    public static String _searchstr_tmp = "";
    public static long _sectorsize;
    public static long _startg;
    public static String _subbufferreadstr = "";
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public LabelWrapper _busy1 = null;
    public LabelWrapper _busy2 = null;
    public ButtonWrapper _blast = null;

    // Resumable search through the file, block by block, reporting progress while it runs.
    public static class ResumableSub_searchfile extends BA.ResumableSub {
        String _tmpstr = "";
        long _posit = 0L;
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
                        _tmpstr = "";
                        _posit = 0L;
                        main._processingbol = true;
                        // This short pause lets the UI handle pending events before any search
                        // work starts.
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 146;
                        return;
                    case 1:
                        state = 134;
                        // The block search runs only when _searchiter exceeds _searchitermax.
                        // Otherwise the sub just redisplays the current sector at state 136.
                        if (main._searchiter > main._searchitermax) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 13;
                        // When _readhistory is set and the end of file was not reached, the block
                        // at _startg is reloaded before searching. It reloads a full buffer if a
                        // block sequence was started, otherwise one sector, and then clears the
                        // flag.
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
                        // The pattern is recopied on every call, and with _nocasebol only the
                        // pattern is uppercased here.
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
                        // On the first call of a new search, offsets are reset and the first block
                        // is searched from index 0. _founditat_bol is then cleared, so a match
                        // found here ends the loop at once and is reported.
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
                        // Progress needs a positive file size. With _rasize of 0 a plain busy text
                        // is shown instead of dividing by zero.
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
                        // This shows the latest match offset when it has moved past the value last
                        // shown, otherwise the block start. For example, an offset of 5000 in
                        // 20000 bytes shows 25%.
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
                        // This yields so the label text is drawn. On waking, _abortbol is cleared,
                        // so an abort set before this point is dropped.
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 147;
                        return;
                    case 38:
                        // Loop until a new match is found, the end of the file is reached or the search is aborted
                        state = 127;
                        // The condition groups as (a match is held and is not the previously
                        // reported one) or end of file or abort. After a match is reported
                        // _founditat_bol is true, so the next call enters the loop instead of
                        // returning the same match.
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
                        // Each loop pass yields for 20 ms, and an abort request set then is seen
                        // at the next check. _founditat_bol is cleared on waking, so a match found
                        // in this pass ends the loop.
                        Common.Sleep(main.mostCurrent.activityBA, this, 20);
                        state = 148;
                        return;
                    case 53:
                        state = 126;
                        // With no match held, the search moves to the next block and resumes just
                        // after the last accepted match when that match lies in this block.
                        if (main._founditat == -1) {
                            state = 55;
                            continue;
                        }
                        state = 85;
                        continue;
                    case 55:
                        state = 56;
                        main._nextblock();
                        continue;
                    case 56:
                        state = 83;
                        // A block shorter than the pattern cannot contain it, so end of file is
                        // set.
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
                        // The start index is one past the last match's position in this block, so
                        // the same match is not found again. For example, startg 4096 and max 4106
                        // give 11, and a last match in an earlier block gives 0.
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
                        // _founditat_last keeps the start index so it can be restored if this
                        // block yields nothing.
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
                        // The previous index is restored before reading on. If the next block is
                        // too short, this index stays and the loop ends on end of file.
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
                        // With no match in this block, the loop continues only when a full buffer
                        // was read and more file lies beyond it. A short read or the last block
                        // sets end of file.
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
                        // The rest of this block is searched only if at least one pattern length
                        // remains after skipping the current match. For example, 512 bytes read, a
                        // match at 500 and length 4 leave 8, which is at least 4. A match at 506
                        // leaves 2, so the next block is read instead.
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
                        // The search restarts after the end of the current match, so overlapping
                        // matches are not reported; "AA" in "AAA" is found only at 0.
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
                        // As above, the previous index is restored before the next block is read.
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
                        // This uses the same continuation rule as the first block read in the
                        // loop.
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
                        // This uses the same continuation rule as the first block read in the
                        // loop.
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
                        // Any abort request is cleared so the next search call starts fresh.
                        main._abortbol = false;
                        continue;
                    case 128:
                        state = 133;
                        // A match is accepted only if its absolute offset is not behind the
                        // furthest one already accepted. Anything else, including an abort with no
                        // match, ends the search as end of file.
                        if (main._founditat > -1 && main._founditat_max <= main._founditat + main._startg) {
                            state = 130;
                            continue;
                        }
                        state = 132;
                        continue;
                    case 130:
                        state = 133;
                        main._founditat_max = main._founditat + main._startg;
                        // This marks the match as reported, so the next call looks for a further
                        // one.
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
                        // The message is shown only when a real search pass reached the end.
                        // Otherwise the sector at the current position is displayed.
                        if (!Common.Not(main._eofile) && main._searchiter > main._searchitermax) {
                            state = 138;
                            continue;
                        }
                        state = 136;
                        continue;
                    case 136:
                        state = 145;
                        main._calcstartendsect(main._bufferreadstr);
                        main._poparrdisp(main._hexfall(main._subbufferreadstr));
                        continue;
                    case 138:
                        state = 139;
                        continue;
                    case 139:
                        state = 144;
                        // _foundonebol tells whether any match was seen during this search, which
                        // chooses between the two messages.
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
                        // -1 is returned when no further match exists. On the display path
                        // _founditat_tmp is returned with whatever value it already had, since
                        // this sub does not set it there.
                        main._founditat_tmp = -1L;
                        continue;
                    case 145:
                        state = -1;
                        main._processingbol = false;
                        // Processing is marked finished before the final pause, and swipe is
                        // re-enabled only after that pause.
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
                        Common.ReturnFromResumableSub(this, main._founditat_tmp);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
