/*
 * Turns a pull-parser stream of license XML into a list of License objects. Start tags must be the
 * root or a child license tag and supply the name and type attributes. Text events supply the
 * license text, and each closing child tag combines the three into a License. Any unknown tag,
 * unknown type or missing value aborts with an XmlPullParserException that carries the parser's
 * line number.
 */
package com.norranex.math.License;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * This class can parse the XML holding the licenses
 *
 */
public class ParseLicenseXml {

	private static final String TAG_ROOT = "licenses";
	private static final String TAG_CHILD = "license";	
	
	private static final String ATTR_NAME = "name";
	private static final String ATTR_TYPE = "type";
	

	private static final String VALUE_LIBRARY = "library";
	private static final String VALUE_FILE = "file";
	
	
	/**
	 * Reads from the parser's current event, so the parser should still be at its start; the
	 * caller handles the checked exceptions.
	 */
	public static List<License> Parse(XmlResourceParser xrp) throws XmlPullParserException, IOException{

		List<License> LL=new ArrayList<License>();
		

		int event;
		event = xrp.getEventType();
		
		// These three persist across elements: each start tag overwrites name and type, but
		// license keeps the last text seen until another text event replaces it.
		String name = null;
		String type = null;
		String license = null;
		
		//This code iterates through the whole xml file. It checks for 3 things: the name, type and the licensetext.
		//if one of these things isn't found, it throws an Exception
		while (event!=XmlPullParser.END_DOCUMENT){
		 switch (event){
		 case XmlPullParser.START_TAG:
			 	// Any tag other than the root or a child license tag, for example a formatting tag
			 	// inside a license, stops parsing.
			 	if(!(xrp.getName().equals(TAG_ROOT) || xrp.getName().equals(TAG_CHILD))){
					throw new XmlPullParserException("Error in xml: tag isn't '"+TAG_ROOT+"' or '"+TAG_CHILD+"' at line:"+xrp.getLineNumber());
				}
			 	
				// Also read on the root tag; if it lacks these attributes they become null until
				// the first child tag sets them.
				name=xrp.getAttributeValue(null, ATTR_NAME);				
				type=xrp.getAttributeValue(null, ATTR_TYPE);
			 break;
		 case XmlPullParser.TEXT:
			// Holds only the most recent text event, so text delivered as several events keeps
			// just its last piece.
			license = xrp.getText();
		    break;		    
		 case XmlPullParser.END_TAG:
		    // The closing root tag never adds a License; the values from the last child are still
		    // set then, so the checks below pass for it.
		    if (name!=null && type!=null && license!=null && !xrp.getName().equals(TAG_ROOT)){
		    	  // The type attribute must be exactly "file" or "library"; the match is
		    	  // case-sensitive, so "File" is rejected.
		    	  if(type.equals(VALUE_FILE)) {
		    		  LL.add(new License(name,License.TYPE_FILE,license));
		    		  System.out.println(name);
		    	  }
		    	  else if(type.equals(VALUE_LIBRARY)) {
		    		  LL.add(new License(name,License.TYPE_LIBRARY,license));
		    		  System.out.println(name);
		    	  }
		    	  else {
		    		  throw new XmlPullParserException("Error in xml: 'type' isn't valid at line:"+xrp.getLineNumber());
		    	  }
		    }
		    else {
		    		// Missing values are checked in the order name, type, license text, so only
		    		// the first missing one is reported.
		    		if(name == null) {
			    		throw new XmlPullParserException("Error in xml: doesn't contain a 'name' at line:"+xrp.getLineNumber());
			    	}
			    	if(type== null) {
			    		throw new XmlPullParserException("Error in xml: doesn't contain a 'type' at line:"+xrp.getLineNumber());
				    }
			    	if(license == null) {
			    		throw new XmlPullParserException("Error in xml: doesn't contain a 'license text' at line:"+xrp.getLineNumber());
				    }
		    }
		    break;

		 }
		 event = xrp.next();
		}		
		// The parser is closed here once the whole document has been read, so the caller should
		// not use it afterwards.
		xrp.close();       
		return LL;
	}
	
	
}
