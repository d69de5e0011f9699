package com.fenlevia.axtq;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: Robolectric hosts the app. Starts the stand-in servers, launches the
 * manifest's launcher, goes through start-up as a new user (accepts the privacy dialog, grants the
 * permissions), writes a PNG of the screen reached to target/start.png and prints its visible texts.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.startAsNewUser();
        AppDriver.settle(1500);
        View root = screen.getWindow().getDecorView();
        File png = new File("target/start.png");
        AppDriver.screenshot(root, png);
        System.out.println("Screen: " + screen.getClass().getName() + "  (" + png.getAbsolutePath() + ")");
        for (String text : AppDriver.texts(root)) System.out.println("  " + text);
    }
}
