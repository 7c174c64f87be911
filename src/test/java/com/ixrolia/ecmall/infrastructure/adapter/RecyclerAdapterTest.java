/*
 * Unit tests of RecyclerAdapter's item list and named fields, run on the plain JVM without
 * Robolectric. Each test gets a new adapter because JUnit creates a new instance of the class for
 * every test method.
 */
package com.ixrolia.ecmall.infrastructure.adapter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The list rules the screens rest on: addAll replaces (first page, reload), loadAll appends
 * (further page), remove drops one row.
 */
public class RecyclerAdapterTest {

    /**
     * Built with a null Context; the tests here call only the list and field methods.
     */
    private final RecyclerAdapter adapter = new RecyclerAdapter((android.content.Context) null);

    @Test
    public void firstPageThenFurtherPageAppends() {
        adapter.addAll(Arrays.asList("a", "b"));
        adapter.loadAll(Arrays.asList("c"));
        assertEquals(Arrays.<Object>asList("a", "b", "c"), adapter.getItems());
    }

    @Test
    public void reloadReplacesRows() {
        adapter.addAll(Arrays.asList("a", "b"));
        adapter.loadAll(Arrays.asList("c"));
        adapter.addAll(Arrays.asList("x"));
        assertEquals(Collections.<Object>singletonList("x"), adapter.getItems());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void removeDropsTheRowAtPosition() {
        adapter.addAll(Arrays.asList("a", "b", "c"));
        adapter.remove(1);
        assertEquals(Arrays.<Object>asList("a", "c"), adapter.getItems());
        // After removing position 1, "c" moves from position 2 to position 1.
        assertEquals("c", adapter.getItem(1));
    }

    @Test
    public void fieldsAreSharedByName() {
        adapter.putField("COMMON_MODEL", "model");
        assertEquals("model", adapter.getField("COMMON_MODEL"));
    }
}
