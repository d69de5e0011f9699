/*
 * Drives the feedback screen on a logged-in user. Typing checks the 140-character cap and the live
 * counter. Submitting checks the two validation toasts in order, phone first and then message. A
 * valid submit must close the screen and leave exactly one stored row on the test backend.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlevia.axtq.activity.FaceBackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** J35: feedback, opened as MeFragment's 帮助与反馈 (rl_help) opens it. */
@RunWith(AppTestRunner.class)
public class FaceBackActivityTest {

    @Test
    public void feedbackIsCountedCheckedStoredAndTheScreenCloses() {
        String phone = "13990000031";
        Activity main = AppDriver.startLoggedIn(phone);
        main.startActivity(new Intent(main, FaceBackActivity.class));
        Activity feedback = AppDriver.follow(main);
        View root = feedback.getWindow().getDecorView();

        // Typing 150 characters must leave 140 in the field and show 140/140, so the cap holds
        // while typing and not only on submit.
        AppDriver.type(root, R.id.edit_msg, "x".repeat(150));
        assertEquals(140, text(root, R.id.edit_msg).length());
        assertEquals("140/140", text(root, R.id.tv_num));
        AppDriver.type(root, R.id.edit_msg, "答题页面偶尔卡顿");
        // The counter follows the new text: 8 characters give 8/140.
        assertEquals("8/140", text(root, R.id.tv_num));
        StringBuilder pasted = new StringBuilder();
        for (int i = 0; i < 150; i++) pasted.append((char) ('a' + i % 26));
        AppDriver.type(root, R.id.edit_msg, pasted.toString()); // over the text already there: its first 140 stay
        assertEquals(pasted.substring(0, 140), text(root, R.id.edit_msg));

        AppDriver.click(root, R.id.btn_submit);
        assertEquals("请输入你的手机号!", ShadowToast.getTextOfLatestToast());
        AppDriver.type(root, R.id.edit_mobile, phone);
        // Text of only spaces counts as empty. With the phone now filled, this submit must reach
        // the message check and store nothing.
        AppDriver.type(root, R.id.edit_msg, "   ");
        AppDriver.click(root, R.id.btn_submit);
        assertEquals("请输入您的反馈信息!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppTestRunner.backend.feedback(phone).size());

        AppDriver.type(root, R.id.edit_msg, "答题页面偶尔卡顿");
        AppDriver.click(root, R.id.btn_submit);
        // waitFor polls until the screen finishes. The toast and the stored row are read only
        // after that, once the submit has completed.
        assertTrue(AppDriver.waitFor(feedback::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = AppTestRunner.backend.feedback(phone);
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0).getAsJsonObject();
        assertEquals("答题页面偶尔卡顿", row.get("complaintContent").getAsString());
        assertEquals(phone, row.get("phone").getAsString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
