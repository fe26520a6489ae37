/*
 * Holds one drinker, with body values and best score. getKey and fromString turn the identifying
 * fields into a single string and back again. The score travels beside the key, not inside it.
 * compareTo sorts drinkers by the creation number set after loading.
 */
package com.att.data;

/**
 * A stored drinker. The key holds name, sex, height and weight separated by ";", which a name
 * cannot contain; the best score and the creation number are stored beside it by DrinkerSaver.
 */
public class User implements Comparable<User> {

	private static final String SEPARATOR = ";";

	private String name;
	private Integer gender; // 1 = male // 2 = female
	private int height;
	private int weight;
	private float currentMax;
	/**
	 * Stays 0 until setNo is called, and only compareTo reads it.
	 */
	private int no;

	public User(String name, Integer gender, int height, int weight, float currentMax) {
		this.name = name;
		this.gender = gender;
		this.height = height;
		this.weight = weight;
		this.currentMax = currentMax;
	}

	/**
	 * Splits the key into four parts: "Maria;2;170;60" gives name Maria, gender 2, height 170 and
	 * weight 60. The score is not part of the key and comes from the caller.
	 */
	public static User fromString(String key, float currentMax) {
		String[] parts = key.split(SEPARATOR);
		return new User(parts[0], Integer.valueOf(parts[1]), Integer.parseInt(parts[2]),
				Integer.parseInt(parts[3]), currentMax);
	}

	public String getKey() {
		// Gives the format that fromString reads back; a name containing ";" would shift every
		// later field.
		return name + SEPARATOR + gender + SEPARATOR + height + SEPARATOR + weight;
	}

	public String getName() {
		return name;
	}

	public Integer getGender() {
		return gender;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public float getCurrentMax() {
		return currentMax;
	}

	public void setCurrentMax(float currentMax) {
		this.currentMax = currentMax;
	}

	public void setNo(int no) {
		this.no = no;
	}

	/**
	 * Orders by creation number, so the list keeps the order in which drinkers were made.
	 */
	@Override
	public int compareTo(User other) {
		// Integer.compare avoids the overflow that subtracting two large numbers could cause.
		return Integer.compare(no, other.no);
	}
}
