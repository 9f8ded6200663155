// Stand-in for the B4X library class HttpJob of OkHttpUtils2/HttpUtils2 (btc.btcclassic.httpjob), written from this app's callers;
// not the original library.
package btc.btcclassic;

import anywheresoftware.b4a.BA;

/**
 * One HTTP download. _download starts it through httputils2service on a background thread; when it ends, "JobDone" is raised
 * on the main looper with this job as sender and argument, so `Common.WaitFor("jobdone", ba, rs, job)` resumes, or else the
 * target's `_jobdone(httpjob)` runs.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _link = "";
	BA ba;
	byte[] data;

	public String _initialize(BA ba, String name, Object target) {
		this._jobname = name;
		// events go to the target (a class instance, or a module's Class), through its own BA
		Object t = target == null ? (ba == null ? null : ba.target) : target;
		this.ba = new BA(ba, t, null, t == null ? "" : (t instanceof Class ? ((Class<?>) t).getName() : t.getClass().getName()));
		return "";
	}

	/** Starts a GET request of link. */
	public String _download(String link) {
		this._link = link;
		httputils2service._submitjob(ba, this);
		return "";
	}

	/** The downloaded body (empty when the job failed). */
	public byte[] _getbytes() {
		return data == null ? new byte[0] : data;
	}

	/** Frees the downloaded data. */
	public String _release() {
		data = null;
		return "";
	}

	/** Called on the main looper by httputils2service when the request has ended. */
	void complete(boolean success, byte[] body) {
		_success = success;
		data = body;
		ba.raiseEvent(this, "jobdone", this);
	}
}
