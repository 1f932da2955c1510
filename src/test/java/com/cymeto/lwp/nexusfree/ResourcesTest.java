/*
 * Verifies that every field of R's nested classes, apart from styleable, that names a resource the
 * packaged app defines holds the id the resource table assigns it. A mismatch fails with the type
 * and name, for example "drawable/x".
 */
package com.cymeto.lwp.nexusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/** The hand-kept R is the compiled R: each resource the apk defines must have R's id. */
	@Test
	public void everyDefinedResourceHasTheIdOfTheHandKeptR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int defined = 0;
		for (Class<?> type : R.class.getClasses()) {
			if (type == R.styleable.class) continue;
			for (Field f : type.getFields()) {
				int id = res.getIdentifier(f.getName(), type.getSimpleName(), "com.cymeto.lwp.nexusfree");
				// getIdentifier returns 0 for a name the app does not define, so such fields are
				// skipped rather than failed.
				if (id == 0) continue;
				defined++;
				assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
			}
		}
		// Guards against passing by checking nothing; a wrong package name, for example, would
		// make every lookup 0.
		assertTrue(defined > 90);
	}
}
