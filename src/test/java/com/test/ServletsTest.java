/*
 * Boots one embedded TomEE container on a random HTTP port with the classpath deployed as a web
 * app, and checks servlet output by fetching paths over HTTP. All tests share that container and
 * its data.
 */
package com.test;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Name order runs the seeded-title check before the update test alters it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServletsTest {

    private static Container container;

    @BeforeClass
    public static void start() {
        container = new Container(new Configuration().randomHttpPort()).deployClasspathAsWebApp();
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    private static String get(String path) throws IOException {
        URL url = new URL("http://localhost:" + container.getConfiguration().getHttpPort() + path);
        // The \\A delimiter makes next() return the whole body; an empty body gives an empty
        // string.
        try (Scanner s = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void getWritesSeededTitle() throws IOException {
        assertEquals("First entity", get("/get"));
    }

    @Test
    public void updateSavesNewTitle() throws IOException {
        get("/update");
        String first = get("/get");
        // Title must be ENTITY: plus a 36-character id.
        assertTrue(first, first.matches("ENTITY: [0-9a-f-]{36}"));
        get("/update");
        assertNotEquals(first, get("/get"));
    }
}
