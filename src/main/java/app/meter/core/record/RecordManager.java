/*
 * Stores speed test records as one Java-serialized list in a file named speed_history under the
 * app's files directory. addRecord reads the whole list, inserts the new record and writes the
 * list back. Both methods are synchronized on the single instance, so concurrent adds do not
 * overwrite each other's records.
 */
package app.meter.core.record;

import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.zennora.manager.RouterApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the speed test records, newest first, in a file of the app, so that they outlast the
 * process.
 */
public class RecordManager {
    private static final RecordManager instance = new RecordManager();

    public static RecordManager getInstance() {
        return instance;
    }

    private File file() {
        return new File(RouterApplication.getInstance().getFilesDir(), "speed_history");
    }

    @SuppressWarnings("unchecked")
    public synchronized List<HistoryRecordItem> getHistoryList() {
        // A missing file means there are no records yet, so an empty list comes back rather than
        // an error.
        File file = file();
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<HistoryRecordItem>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A read or class failure is rethrown unchecked, with the file path in the message.
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public synchronized void addRecord(HistoryRecordItem record) {
        List<HistoryRecordItem> records = getHistoryList();
        // Index 0 keeps the newest record first. The list is either a new ArrayList or the one
        // this method last wrote, so it accepts the insert.
        records.add(0, record);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(records);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file(), e);
        }
    }
}
