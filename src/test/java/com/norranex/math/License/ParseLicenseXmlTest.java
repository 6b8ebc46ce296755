/*
 * Runs ParseLicenseXml.Parse on parsers opened from compiled XML resources. A valid file must
 * yield its entries as License objects in document order, and a file with an unknown type must
 * fail with XmlPullParserException.
 */
package com.norranex.math.License;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;

import com.norranex.math.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The licenses XMLs are test resources that aapt compiles into the APK Robolectric loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseLicenseXmlTest {

	/**
	 * Taken from the Robolectric application, so getXml opens the compiled test resources.
	 */
	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void parsesFileAndLibraryLicensesInDocumentOrder() throws Exception {
		List<License> licenses = ParseLicenseXml.Parse(resources.getXml(R.xml.licenses));

		// The file entry comes before the library entry because the parser keeps the order of the
		// document.
		assertEquals(2, licenses.size());
		assertEquals("Icons", licenses.get(0).getName());
		assertEquals(License.TYPE_FILE, licenses.get(0).getType());
		assertEquals("Icons are free to use.", licenses.get(0).getLicense());
		assertEquals("Parser", licenses.get(1).getName());
		assertEquals(License.TYPE_LIBRARY, licenses.get(1).getType());
		assertEquals("Parser is open source.", licenses.get(1).getLicense());
	}

	@Test
	public void refusesATypeOtherThanFileOrLibrary() {
		// An unknown type aborts the whole parse with XmlPullParserException instead of skipping
		// that entry.
		assertThrows(XmlPullParserException.class,
				() -> ParseLicenseXml.Parse(resources.getXml(R.xml.licenses_invalid_type)));
	}
}
