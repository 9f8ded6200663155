// Stand-in for the jMQTT library's client (anywheresoftware.b4j.objects.MqttAsyncClientWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4j.objects;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * An MQTT client on Paho's MqttAsyncClient. Events are raised on the main looper through ba.raiseEvent:
 * &lt;event&gt;_connected(success), &lt;event&gt;_disconnected, &lt;event&gt;_messagearrived(topic, payload).
 */
public class MqttAsyncClientWrapper extends AbsObjectWrapper<MqttAsyncClient> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String serverUri, String clientId) throws MqttException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		MqttAsyncClient client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
		client.setCallback(new MqttCallback() {
			@Override
			public void connectionLost(Throwable cause) {
				raise("_disconnected");
			}

			@Override
			public void messageArrived(String topic, MqttMessage message) {
				raise("_messagearrived", topic, message.getPayload());
			}

			@Override
			public void deliveryComplete(IMqttDeliveryToken token) {
			}
		});
		setObject(client);
	}

	private void raise(String suffix, Object... params) {
		BA.handler().post(() -> ba.raiseEvent(this, eventName + suffix, params));
	}

	/** Connects with default options (clean session). */
	public void Connect() throws MqttException {
		MqttConnectOptions o = new MqttConnectOptions();
		o.setCleanSession(true);
		connect(o);
	}

	/** Connects with a user name and password (empty user: none). */
	public void Connect2(String userName, String password) throws MqttException {
		MqttConnectOptions o = new MqttConnectOptions();
		o.setCleanSession(true);
		if (userName != null && userName.length() > 0) {
			o.setUserName(userName);
			o.setPassword(password == null ? new char[0] : password.toCharArray());
		}
		connect(o);
	}

	private void connect(MqttConnectOptions options) throws MqttException {
		options.setConnectionTimeout(10);
		try {
			getObject().connect(options, null, new IMqttActionListener() {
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

	public boolean getConnected() {
		return IsInitialized() && getObject().isConnected();
	}

	public boolean IsConnected() {
		return getConnected();
	}

	public String getClientId() {
		return getObject().getClientId();
	}

	public void Subscribe(String topic, int qos) throws MqttException {
		getObject().subscribe(topic, qos);
	}

	public void Publish(String topic, byte[] payload) throws MqttException {
		getObject().publish(topic, payload, 0, false);
	}

	public void Publish2(String topic, String payload) throws MqttException {
		Publish(topic, payload.getBytes(StandardCharsets.UTF_8));
	}

	/** Disconnects (when connected) and releases the client. */
	public void Close() {
		MqttAsyncClient c = getObjectOrNull();
		if (c == null) return;
		try {
			if (c.isConnected()) c.disconnectForcibly(1000, 1000);
			c.close();
		} catch (MqttException e) {
			if (ba != null) ba.setLastException(e);
		}
		setObject(null);
	}
}
