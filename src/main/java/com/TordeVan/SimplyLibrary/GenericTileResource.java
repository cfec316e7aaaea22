package com.TordeVan.SimplyLibrary;

import java.util.ArrayList;
import java.util.Collections;

/**
 * What one pair of tiles shows. The working sets hold the tiles a game may deal; each game picks
 * its pairs from them at random.
 */
public class GenericTileResource {
	private static final ArrayList<GenericTileResource> mWorkingSets = new ArrayList<GenericTileResource>();

	private final int mImageID;
	// Tiles added by image alone show no text.
	private final int mTextID = R.string.PlaceHolder;

	private GenericTileResource(int imageID) {
		mImageID = imageID;
	}

	public static void resetWorkingSets() {
		mWorkingSets.clear();
	}

	public static void addToWorkingSets(int imageID) {
		mWorkingSets.add(new GenericTileResource(imageID));
	}

	/**
	 * Returns count different tiles of the working sets, picked at random.
	 */
	public static ArrayList<GenericTileResource> selectFromWorkingSets(int count) {
		ArrayList<GenericTileResource> shuffled = new ArrayList<GenericTileResource>(mWorkingSets);
		Collections.shuffle(shuffled);
		return new ArrayList<GenericTileResource>(shuffled.subList(0, count));
	}

	public int getImageID() {
		return mImageID;
	}

	public int getTextID() {
		return mTextID;
	}
}
