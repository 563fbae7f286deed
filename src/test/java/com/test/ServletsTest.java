package com.test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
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

    private static URL url(String path) throws IOException {
        return new URL("http://localhost:" + container.getConfiguration().getHttpPort() + path);
    }

    private static String get(String path) throws IOException {
        try (Scanner s = new Scanner(url(path).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static int status(String path) throws IOException {
        return ((HttpURLConnection) url(path).openConnection()).getResponseCode();
    }

    @Test
    public void getWritesSeededTitle() throws IOException {
        assertEquals("First entity", get("/get"));
    }

    @Test
    public void updateSavesNewTitle() throws IOException {
        get("/update");
        String first = get("/get");
        assertTrue(first, first.matches("ENTITY: [0-9a-f-]{36}"));
        get("/update");
        assertNotEquals(first, get("/get"));
    }

    @Test
    public void withoutEntityJobsAnswerNotFound() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:hsqldb:mem:hsqldb", "sa", "")) {
            c.createStatement().executeUpdate("DELETE FROM TestEntity");
        }
        assertEquals(404, status("/get"));
        assertEquals(404, status("/update"));
    }
}
