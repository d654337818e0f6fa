/*
 * Runs the API tasks against a local echo server after init points the SDK at it. Each reply
 * spells out the method, the path under pgmp/api/, the query and the body the server received. get
 * blocks until the task has finished.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pgmpserver.PgmpServer;

@RunWith(RobolectricTestRunner.class)
public class ApiAsyncTaskTest {

	private PgmpServer server;

	@Before
	public void startSdk() throws Exception {
		// Port 0 lets the OS pick a free port, and baseUrl reports which one.
		server = new PgmpServer(0);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Pgmp2Sdk.getInstance().init(activity, server.baseUrl());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void rootApiPostsAppdataAndNetdata() throws Exception {
		assertEquals("POST login? {\"appdata\":\"A1\",\"netdata\":\"N1\"}",
				new RootApiAsyncTask("login", "A1", "N1").execute().get());
	}

	@Test
	public void serverApiReadsTheServerPath() throws Exception {
		assertEquals("GET server/notice?id=7 ", new ServerApiAsyncTask("notice", "id=7").execute().get());
	}

	@Test
	public void fullUrlIsReadAsItIs() throws Exception {
		assertEquals("GET a/b?x=1 ", new ServerApiAsyncTask(server.baseUrl() + "pgmp/api/a/b?x=1").execute().get());
		// A path outside pgmp/api/ gets a 404, which the task turns into an empty string.
		assertEquals("", new ServerApiAsyncTask(server.baseUrl() + "missing").execute().get());
	}
}
