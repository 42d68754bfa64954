package flc.ast.transfer;

import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import com.stark.file.transfer.core.DeviceAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stark.common.basic.bean.ContactInfo;

/** Files, contacts and waiting shared by the transfer tests. */
final class TransferTestData {

    private TransferTestData() {
    }

    /** A file of random bytes in the app's cache, standing for a picked file. */
    static File file(String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeded with the size, so the bytes are the same on every run, and two files of equal
        // size hold equal bytes.
        new Random(size).nextBytes(bytes);
        Context context = RuntimeEnvironment.getApplication();
        // A file of the same name overwrites the earlier one.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Contacts from name, phone pairs. */
    static List<ContactInfo> contacts(String... namePhone) {
        List<ContactInfo> list = new ArrayList<>();
        // Needs an even count; an odd one throws at namePhone[i + 1].
        for (int i = 0; i < namePhone.length; i += 2) {
            ContactInfo contact = new ContactInfo();
            contact.setName(namePhone[i]);
            contact.setPhone(namePhone[i + 1]);
            list.add(contact);
        }
        return list;
    }

    static boolean sameBytes(File a, File b) throws IOException {
        // Reads both files whole into memory.
        return Arrays.equals(Files.readAllBytes(a.toPath()), Files.readAllBytes(b.toPath()));
    }

    /** Points the device's address at this machine. */
    static void pointDeviceAtLoopback() {
        // Nothing here clears the property, so it stays set for the rest of the JVM run.
        System.setProperty(DeviceAddress.SETTING, "127.0.0.1");
    }

    /** Runs the main looper until done holds (the transfer threads post to it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 15 s deadline. Unlike DeviceData.waitFor, this one fails the test, and it does not
        // idle the looper again once done holds.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
