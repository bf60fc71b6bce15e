/*
 * Runs the layout's general designer script by setting a scale rate of 0.3, then scaling the views
 * in the designer map.
 */
package com.obdador.hexedit.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_hexe {

	public static void LS_general(BA ba, View v, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designer, int drawWidth, int drawHeight, float drawScale) throws Exception {
		// The rate is set first so that scaleAll below applies it.
		LayoutBuilder.setScaleRate(0.3);
		 LayoutBuilder.scaleAll(designer);
		

	}

}
