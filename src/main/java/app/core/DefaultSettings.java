/*
 * Settings type that passes 0 to the BaseSettings constructor and adds nothing else.
 */
package app.core;

public final class DefaultSettings extends BaseSettings {
    public DefaultSettings() {
        super(0);
    }
}
