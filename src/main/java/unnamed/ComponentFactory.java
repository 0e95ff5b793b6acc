/*
 * Creates a component from a dependency container, with mode choosing the recipe. Mode 0 builds a
 * ContextComponent from the container's Context, the app instance key, a provider, a deferred
 * dependency and an Executor looked up under registrar. Mode 1 delegates to the Firebase Messaging
 * registrar, and any other value delegates to the Remote Config registrar, each given the same key
 * and container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentCreator {
	public final byte mode;
	/**
	 * This key serves as the qualifier for the Executor lookup in mode 0 and is passed straight to
	 * the registrar factory in the other modes.
	 */
	public final QualifiedKey registrar;

	public ComponentFactory(QualifiedKey registrar, byte mode) {
		this.mode = mode;
		this.registrar = registrar;
	}

	@Override
	public final Object create(ChannelHandler container) {
		switch(this.mode) {
			case 0:
				return new ContextComponent((Context)container.get(Context.class),
								((AppInstance)container.get(AppInstance.class)).getKey(),
								container.getProvider(QualifiedKey.unqualified(ProvidedDependency.class)),
								container.getDeferred(DeferredDependency.class),
								(Executor)container.getQualified(this.registrar)
				);
			case 1:
				return FirebaseMessagingRegistrar.a(this.registrar, container);
			default:
				return RemoteConfigRegistrar.a(this.registrar, container);
		}
	}
}
