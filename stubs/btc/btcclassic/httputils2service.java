// Stand-in for the B4X library service HttpUtils2Service of OkHttpUtils2/HttpUtils2 (btc.btcclassic.httputils2service),
// written from this app's callers; not the original library.
package btc.btcclassic;

import anywheresoftware.b4a.BA;

/** Runs httpjob requests with java.net.HttpURLConnection on background threads and completes them on the main looper. */
public class httputils2service {
	public static int _timeoutms = 30000;

	public static String _submitjob(BA ba, final httpjob job) {
		final String link = job._link;
		Thread t = new Thread(() -> {
			boolean ok = false;
			byte[] body = null;
			java.net.HttpURLConnection c = null;
			try {
				c = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
				c.setConnectTimeout(_timeoutms);
				c.setReadTimeout(_timeoutms);
				c.setInstanceFollowRedirects(true);
				int code = c.getResponseCode();
				if (code >= 200 && code < 300) {
					body = readAll(c.getInputStream());
					ok = true;
				}
			} catch (Exception e) {
				// a failed request completes with success false
			} finally {
				if (c != null) c.disconnect();
			}
			final boolean fOk = ok;
			final byte[] fBody = body;
			BA.handler().post(() -> job.complete(fOk, fBody));
		}, "httpjob " + job._jobname);
		t.setDaemon(true);
		t.start();
		return "";
	}

	private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
		try (java.io.InputStream is = in) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) out.write(buf, 0, n);
			return out.toByteArray();
		}
	}
}
