package com.TordeVan.SimplySummerMemory;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The code uses the ids of the checked-in R classes: the resources must be built to the same. */
public class ResourceIdsTest {

	@Test
	public void aaptGivesEachResourceTheIdOfTheCheckedInRClasses() throws Exception {
		String built = new String(Files.readAllBytes(Paths.get(
				"target/generated-r/com/TordeVan/SimplySummerMemory/R.java")), StandardCharsets.UTF_8);
		Map<String, Object> aapt = new HashMap<String, Object>();
		String type = null;
		Matcher entry = Pattern.compile("class (\\w+)|int (\\w+)=(0x\\p{XDigit}+);").matcher(built);
		while (entry.find()) {
			if (entry.group(1) != null) type = entry.group(1);
			else aapt.put(type + "." + entry.group(2), Integer.decode(entry.group(3)));
		}
		int checked = 0;
		for (Class<?> r : new Class<?>[] {com.TordeVan.SimplyLibrary.R.class, com.TordeVan.SimplyMemory.R.class, R.class})
			for (Class<?> kind : r.getClasses()) {
				// The ad view's attributes: the ad service is not part of this build.
				if (kind.getSimpleName().equals("attr") || kind.getSimpleName().equals("styleable")) continue;
				for (Field field : kind.getFields()) {
					String name = kind.getSimpleName() + "." + field.getName();
					assertEquals(name, field.get(null), aapt.get(name));
					checked++;
				}
			}
		assertEquals(3 * 191, checked);
	}
}
