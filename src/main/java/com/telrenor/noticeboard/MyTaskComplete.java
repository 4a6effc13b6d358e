/*
 * Callback contract that hands back a JSON string together with a second string, tp.
 */
package com.telrenor.noticeboard;

public interface MyTaskComplete {
	void setOnTaskComplete(String jsonstring, String tp);
}
