package loader;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.function.Supplier;

import app.resource.SecondaryResourceAdapter;
import assets.Resource;

/**
 * Keeps one saved object in app-private storage, under its name, with the version it was saved
 * at. Data of another version, or none, starts afresh from the registry.
 */
public class ScreenLoader<T extends Serializable> {
    final float version;
    final Resource file;
    final Supplier<T> registry;
    final Class<T> type;
    T data;

    public ScreenLoader(float version, String name, Supplier<T> registry, Class<T> type) {
        this.version = version;
        this.file = new SecondaryResourceAdapter().load(name);
        this.registry = registry;
        this.type = type;
    }

    public T load() {
        data = null;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(file.read())) {
                if (in.readFloat() == version) {
                    data = type.cast(in.readObject());
                }
            } catch (Exception e) {
                System.out.println("saved data unreadable, starting afresh: " + e);
            }
        }
        if (data == null) {
            data = registry.get();
        }
        return data;
    }

    /**
     * Saves the loaded data.
     */
    public void dispose() {
        try (ObjectOutputStream out = new ObjectOutputStream(file.write())) {
            out.writeFloat(version);
            out.writeObject(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
