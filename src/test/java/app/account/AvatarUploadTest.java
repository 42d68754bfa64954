/*
 * Robolectric tests of avatar upload through UserOssClient into an ObaProxy bucket. After a
 * signed-in user uploads, the tests check the stored object and the user's head_url. They also
 * check what happens to the previous and new objects when the bucket or the profile update fails.
 */
package app.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.oss.ObaProxy;
import com.stark.usersys.lib.user.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The avatar upload chain of app.upload, started by the account library's OSS client. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {

    private final UserManager users = UserManager.getInstance();
    /**
     * Each test instance gets its own bucket, so stored objects do not carry over between tests.
     */
    private final ObaProxy bucket = new ObaProxy("avatars");
    private final UserOssClient client = new UserOssClient(bucket, users);
    private final Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    /** What the upload callback heard: the object key, or "fail". */
    private String heard;

    @Before
    public void signIn() {
        // Signing in first gives a user whose head_url the upload can update; the code is read
        // back with readSms.
        users.reset();
        users.sendCode("13900000002", (code, msg, sent) -> { });
        users.loginByPhone("13900000002", users.readSms("13900000002"), (code, msg, user) -> { });
        // Fills the 8 by 8 bitmap with one colour so it has pixel content to compress.
        avatar.eraseColor(Color.BLUE);
    }

    private void upload(String objKey) {
        // Cleared first so the wait below ends only on this upload's callback.
        heard = null;
        client.uploadAvatar(avatar, objKey, new ObaCallback() {
            @Override
            public void onSuccess(String key) {
                heard = key;
            }

            @Override
            public void onFail() {
                heard = "fail";
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        // Compression runs on an IO thread; its result comes back through the main looper.
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds; if neither callback fires, heard stays null and the
        // assertions fail.
        while (heard == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void avatarIsUploadedAndTheOldOneDeleted() {
        upload("avatar/first.webp");
        assertEquals("avatar/first.webp", heard);
        upload("avatar/second.webp");
        assertEquals("avatar/second.webp", heard);
        assertEquals(bucket.getUrl("avatar/second.webp"), users.getUser().head_url);
        assertNotNull(bucket.getObject("avatar/second.webp"));
        assertTrue(bucket.getObject("avatar/second.webp").length > 0);
        // The second upload replaced head_url and removed the first object from the bucket.
        assertNull(bucket.getObject("avatar/first.webp"));
    }

    @Test
    public void uploadFailureLeavesTheProfile() {
        bucket.setReachable(false);
        upload("avatar/first.webp");
        assertEquals("fail", heard);
        // With the bucket unreachable the callback fails and head_url stays null.
        assertNull(users.getUser().head_url);
    }

    @Test
    public void profileUpdateFailureDeletesTheNewObject() {
        upload("avatar/first.webp");
        byte[] first = bucket.getObject("avatar/first.webp");
        // Here the profile update fails after a good first upload. The second object is deleted,
        // the first is kept byte for byte, and head_url still points at it.
        users.setReachable(false);
        upload("avatar/second.webp");
        assertEquals("fail", heard);
        assertNull(bucket.getObject("avatar/second.webp"));
        assertArrayEquals(first, bucket.getObject("avatar/first.webp"));
        assertEquals(bucket.getUrl("avatar/first.webp"), users.getUser().head_url);
    }
}
