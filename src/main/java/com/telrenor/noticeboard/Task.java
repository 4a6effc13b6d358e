package com.telrenor.noticeboard;

/**
 * Callback that receives a result string with a single key and value.
 */
public interface Task {
	//define callback method
	public void setOnTaskcomplet(String result, String key, String value);	
	
}
