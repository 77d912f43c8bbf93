/*
 * Checks the layout of an order id: 13 digits of the current time in milliseconds, then the
 * order's own id (7 here), then a six-digit code.
 */
package com.common.vip.order.bean;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderTest {

    @Test
    public void idIsTimeThenOrderIdThenSixDigitCode() {
        Order order = new Order();
        order.setId(7);
        long before = System.currentTimeMillis();
        String id = order.generateId();
        assertTrue(order.generateCode().matches("\\d{6}"));
        assertTrue(id, id.matches("\\d{13}7\\d{6}"));
        // The time part is read before the call, so it can only be equal or later.
        assertTrue(Long.parseLong(id.substring(0, 13)) >= before);
    }
}
