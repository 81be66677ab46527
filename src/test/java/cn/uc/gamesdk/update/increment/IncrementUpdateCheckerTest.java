/*
 * Runs the update check end to end against a Python server process whose first output line is its
 * port. The test puts that port into sdkserver.url. It then checks the results for a matching
 * resource, an unknown resource, an empty version, and a stopped server.
 */
package cn.uc.gamesdk.update.increment;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncrementUpdateCheckerTest {

	/**
	 * The current resource name is the same in every call, so each case differs only in the
	 * requested resource and the version.
	 */
	private static Bundle check(String upResource, String currResourceVer) {
		Bundle bundle = new Bundle();
		bundle.putString("currResource", "game-1.0.zip");
		bundle.putString("currResourceVer", currResourceVer);
		bundle.putString("upResource", upResource);
		return IncrementUpdateChecker.checkUpdate(bundle);
	}

	@Test
	public void checkUpdate() throws Exception {
		Process server = new ProcessBuilder("python3", "stubs/sdkserver.py", "0", "stubs/catalog.json").start();
		String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		System.setProperty("sdkserver.url", "http://localhost:" + port + "/");

		Bundle result = check("game", "1.0");
		Bundle data = result.getBundle("data");
		assertEquals(1, result.getInt("status"));
		assertEquals(2, data.getInt("resourceType"));
		assertEquals("http://localhost/game-1.1.zip", data.getString("resourceUrl"));
		assertEquals("1.1", data.getString("resourceVer"));
		assertEquals(2, check("other", "1.0").getInt("status"));
		assertEquals(-1, check("game", "").getInt("status"));

		server.destroy();
		server.waitFor();
		// Once the server is gone the connection fails, and the test expects status -2, the
		// client's failure code.
		assertEquals(-2, check("game", "1.0").getInt("status"));
	}
}
