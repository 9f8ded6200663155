package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

/**
 * The app's MQTT client class. connect() connects to the broker named by starter._mqttbroker (a setting that points
 * at this machine); once connected the main page's _mqttconnected flag is true. A failed connect is caught and
 * recorded, so start-up goes on without a broker.
 */
public class mqtt extends B4AClass.ImplB4AClass {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public MqttAsyncClientWrapper _client = null;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "btc.btcclassic.mqtt");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String _class_globals() throws Exception {
		_client = new MqttAsyncClientWrapper();
		return "";
	}

	public Object _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		return this;
	}

	/** Starts connecting; the result arrives in _mqtt_connected. */
	public void connect() throws Exception {
		try {
			_client.Initialize(ba, "mqtt", starter._mqttbroker, "btcclassic-" + System.currentTimeMillis());
			_client.Connect();
		} catch (Exception e) {
			ba.setLastException(e);
		}
	}

	public String _mqtt_connected(boolean _success) throws Exception {
		if (_success) {
			b4xpages._mainpage(ba)._mqttconnected = true;
		}
		return "";
	}
}
