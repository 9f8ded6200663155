// Stand-in for the jMQTT library's client (anywheresoftware.b4j.objects.MqttAsyncClientWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4j.objects;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** An MQTT client on Paho's MqttAsyncClient. The connect result is raised on the main looper: &lt;event&gt;_connected(success). */
public class MqttAsyncClientWrapper extends AbsObjectWrapper<MqttAsyncClient> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String serverUri, String clientId) throws MqttException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		setObject(new MqttAsyncClient(serverUri, clientId, new MemoryPersistence()));
	}

	private void raise(String suffix, Object... params) {
		BA.handler().post(() -> ba.raiseEvent(this, eventName + suffix, params));
	}

	/** Connects with default options (clean session). */
	public void Connect() throws MqttException {
		MqttConnectOptions o = new MqttConnectOptions();
		o.setCleanSession(true);
		o.setConnectionTimeout(10);
		try {
			getObject().connect(o, null, new IMqttActionListener() {
				@Override
				public void onSuccess(IMqttToken token) {
					raise("_connected", true);
				}

				@Override
				public void onFailure(IMqttToken token, Throwable e) {
					if (ba != null && e instanceof Exception) ba.setLastException((Exception) e);
					raise("_connected", false);
				}
			});
		} catch (MqttException e) {
			if (ba != null) ba.setLastException(e);
			raise("_connected", false);
		}
	}
}
