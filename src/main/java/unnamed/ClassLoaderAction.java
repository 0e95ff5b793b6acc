/*
 * Privileged action that wraps the system class loader in a holder chosen by a byte. A byte of 0
 * gives a SimpleClassLoaderHolder. Any other value gives a ClassLoaderWithPackage with that
 * class's package prefix and default name.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ClassLoaderAction implements PrivilegedAction {
    public final byte type;
    public final ClassLoaderFactory factory;

    public ClassLoaderAction(ClassLoaderFactory classLoaderFactory, byte b) {
        this.type = b;
        this.factory = classLoaderFactory;
    }

    @Override
    public final Object run() {
        byte b = this.type;
        ClassLoaderFactory classLoaderFactory = this.factory;
        switch (b) {
            case 0:
                return new SimpleClassLoaderHolder(classLoaderFactory, ClassLoader.getSystemClassLoader());
            default:
                return new ClassLoaderWithPackage(classLoaderFactory, ClassLoader.getSystemClassLoader(), ClassLoaderWithPackage.PACKAGE_PREFIX, ClassLoaderWithPackage.DEFAULT_NAME);
        }
    }
}
