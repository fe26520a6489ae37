/*
 * One recorded drink, its display name and type; Result shares each name.
 */
package com.att;

public class TakenDrink {
    String drink;
    String type;
    public TakenDrink(String drink, String type) {
        this.drink = drink;
        this.type = type;
    }
}
