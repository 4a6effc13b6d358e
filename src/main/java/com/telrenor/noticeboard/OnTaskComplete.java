/*
 * Callback through which finished work returns a result string and titles.
 */
package com.telrenor.noticeboard;

import java.util.ArrayList;

public interface OnTaskComplete {
	//define callback method
	public void setMyTaskComplete(String result, ArrayList<String> titles);	
	
}
