/*
 * Callback contract that hands back a JSON string together with a list of integers.
 */
package com.telrenor.noticeboard;

import java.util.ArrayList;

public interface OnTasComplete {
	void setMyTasComplete(String jsonstring, ArrayList<Integer> datas);
}
