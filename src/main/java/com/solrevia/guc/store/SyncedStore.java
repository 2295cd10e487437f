/*
 * Keeps string key-value pairs in a HashMap that is serialized as a whole to one file. The file is
 * in app-private storage when the store is built with a Context, and in a fixed directory on
 * external storage otherwise. Construction loads that file and falls back to an empty map when it
 * is missing or unreadable. edit() returns an Editor and read() returns a Reader, and each holds
 * the store's read-write lock until commit() or complete() is called on the same thread. commit()
 * writes the whole map back through save().
 */
package com.solrevia.guc.store;

import android.content.Context;
import android.os.Environment;

import com.solrevia.guc.utils.GLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SyncedStore{
	private static final String TAG = "DistributedPrefs";
	/**
	 * Both load paths replace a null result from mapFromStore with an empty map.
	 */
	private HashMap<String, String> mMap;
	public static final String SD_DIR = "/.android/data/cn.solrevia.guc";
	public static final String CACHE_FILENAME = "sdk_prefs.txt";
	public static final String FILENAME = "sdk_prefs";
	private Context mContext;
	/**
	 * Shared by Editor, Reader, load and save. Reentrancy lets save take the read lock while
	 * commit's thread still holds the write lock.
	 */
	private ReentrantReadWriteLock mLock;

	// Holds the write lock taken in edit() until commit() is called.
	public class Editor {
		public void putString(String k, String v) {
			GLog.log(TAG, "putString.k|v=" + k + "|" + v);
			mMap.put(k, v);
		}
		public void remove(String k) {
			GLog.log(TAG, "remove.k=" + k);
			mMap.remove(k);
		}
		/**
		 * save() takes the read lock while this thread holds the write lock, which
		 * ReentrantReadWriteLock permits. The write lock is released even if saving throws.
		 */
		public void commit() {
			try {
				save();
			} finally {
				mLock.writeLock().unlock();
			}
		}
	}
	// Holds the read lock taken in read() until complete() is called.
	public class Reader {
		/**
		 * A missing key and a key mapped to null both yield defValue, so getString("a", "x") on an
		 * empty map returns "x".
		 */
		public String getString(String k, String defValue) {
			String rv = mMap.get(k);
			GLog.log(TAG, "k|v=" + k + "|" + rv);
			return rv == null ? defValue : rv;
		}
		public void complete() {
			mLock.readLock().unlock();
		}
	}
	/**
	 * Blocks while any other thread has a Reader or Editor open. The returned Editor must be
	 * committed on this thread, or the lock stays held.
	 */
	public Editor edit() {
		mLock.writeLock().lock();
		return new Editor();
	}
	public Reader read() {
		mLock.readLock().lock();
		return new Reader();
	}
	public SyncedStore(Context c) {
		mContext = c;
		mMap = new HashMap<String,String>();
		mLock = new ReentrantReadWriteLock();
		load();
	}
	public SyncedStore(){
		mMap = new HashMap<String, String>();
		mLock = new ReentrantReadWriteLock();
		loadExternalStorage();
	}
	public void loadExternalStorage(){
		mMap = null;
		long startMillis = System.currentTimeMillis();
		if (existSDcard()) {
			try {
				File SDCardRoot = Environment.getExternalStorageDirectory();  
				File sdDirFile = new File(SDCardRoot.getCanonicalPath() + SD_DIR);
				if(!sdDirFile.exists()) {
					sdDirFile.mkdirs();
				}
				File myStore = new File(sdDirFile.getCanonicalPath()
						+ File.separator + CACHE_FILENAME);
				mLock.writeLock().lock();
				mMap = mapFromStore(myStore);
				if (mMap == null)
					mMap = new HashMap<String, String>();
				GLog.log(TAG, "loadExternalStorage.map=" + mMap.size());	
			} catch (Exception e) {
				GLog.log(TAG, "broken");
			} finally {
				mLock.writeLock().unlock();
			}
			long totalMillis = System.currentTimeMillis() - startMillis;
			GLog.log(TAG, "Loading prefs took " + totalMillis + " millis");
		}	
		// Covers an unmounted card and any load failure, so the map is non-null when this method
		// returns.
		if (mMap == null)
			mMap = new HashMap<String, String>();
	}
	public void load() {
		mMap = null;
		long startMillis = System.currentTimeMillis();
		// Resolves FILENAME inside the app's private files directory, the same file save() opens
		// through openFileOutput.
		File myStore = mContext.getFileStreamPath(FILENAME);
		mLock.writeLock().lock();
		try {
			mMap = mapFromStore(myStore);
			if (mMap == null)
				mMap = new HashMap<String, String>();
			GLog.log(TAG, "map=" + mMap.size());
		} catch (Exception e) {
			GLog.log(TAG, "broken");
		} finally {
			mLock.writeLock().unlock();
		}
		long totalMillis = System.currentTimeMillis() - startMillis;
		GLog.log(TAG, "Loading prefs took " + totalMillis + " millis");
	}

	@SuppressWarnings("unchecked")
	private static HashMap<String, String> mapFromStore(File myStore) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(myStore);
			// Only HashMap and String class descriptors resolve, and any other class or a proxy
			// raises InvalidClassException. As an IOException it is caught below, and the method
			// then returns null.
			ois = new ObjectInputStream(fis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					String name = desc.getName();
					if (!HashMap.class.getName().equals(name)
							&& !String.class.getName().equals(name)) {
						throw new InvalidClassException(name, "Unexpected class in store");
					}
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces)
						throws IOException, ClassNotFoundException {
					throw new InvalidClassException("Proxy", "Unexpected class in store");
				}
			};
			Object o = ois.readObject();
			// A stream whose top object is not a HashMap falls through and returns null.
			if (null != o && o instanceof HashMap) {
				return (HashMap<String, String>) o;
			}
		} catch (FileNotFoundException nf) {
			GLog.log(TAG, "Couldn't open " + FILENAME);
		} catch (StreamCorruptedException sc) {
			GLog.log(TAG, "StreamCorruptedException");
		} catch (IOException io) {
			GLog.log(TAG, "IOException while reading");
		} catch (ClassNotFoundException cnf) {
			GLog.log(TAG, "ClassNotFoundException");
		} finally {
			try {
				// Closing the ObjectInputStream also closes fis, so fis is closed directly only
				// when the wrapper was never built.
				if (ois != null) {
					ois.close();
				} else if (fis != null) {
					fis.close();
				}

			} catch (IOException io2) {
				GLog.log(TAG, "IOException while cleaning up");
			}
		}
		GLog.log(TAG, "Nothing to find....");
		// Callers treat null as an empty store.
		return null;
	}

	public void save() {
		OutputStream os = null;
		ObjectOutputStream oos = null;
		mLock.readLock().lock();
		try {
			// The target follows the constructor used, so a store writes the same file that load()
			// or loadExternalStorage() reads.
			if (mContext != null)
				os = mContext.openFileOutput(FILENAME, Context.MODE_PRIVATE);
			else if(existSDcard()){
				File SDCardRoot = Environment.getExternalStorageDirectory();  
				File sdDirFile = new File(SDCardRoot.getCanonicalPath() + SD_DIR);
				if(!sdDirFile.exists()) {
					sdDirFile.mkdirs();
				}
				GLog.log(TAG, "save=" + sdDirFile.getCanonicalPath() + File.separator + CACHE_FILENAME);
				File myStore = new File(sdDirFile.getCanonicalPath()
						+ File.separator + CACHE_FILENAME);	
				if(!SDCardRoot.exists()) {
					SDCardRoot.mkdirs();
				}
				os = new FileOutputStream(myStore);
			}
			GLog.log(TAG, "save.map=" + mMap.size());			
			oos = new ObjectOutputStream(os);
			// The whole map is written each time, replacing the earlier file content.
			oos.writeObject(mMap);
		} catch (IOException e) {
			GLog.log(TAG, "Couldn't open " + FILENAME + " for writing");
		} finally {
			try {
				if (oos != null) {
					oos.close();
				} else if (os != null) {
					os.close();
				}
			} catch (IOException io) {
				GLog.log(TAG, "IOException while cleaning up");
			} finally {
				mLock.readLock().unlock();
			}
		}
	}
	
	public static final boolean existSDcard(){
		// A read-only mount reports a different state, so it counts as absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
