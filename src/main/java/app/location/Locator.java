/*
 * Filters raw location fixes into a track of accepted points, then reports distance, pace and GPS
 * state to weakly held listeners. start2 starts a location service and builds a background
 * HandlerThread whose handler processes location, satellite and stop-check messages. It also
 * subscribes to a LocationTracker through an Rx pipeline. All state is static and shared: the
 * filter keeps an anchor point and a pending point, buffering fixes in two batches until enough
 * agreeing fixes are accepted into filteredLocations. stop shuts down the service and tracker
 * updates, then calls reset to clear state and quit the thread; stop checks end tracking after two
 * minutes without success or BLE activity.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.brirenia.common.services.LocationService;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.MapCoordUtils;
import app.log.Logger;

import app.control.stack.ActivityStack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class Locator {
	
	/**
	 * Only the value 1 selects the LocationTracker path in start2 and stop.
	 */
	public static int provider = 1;
	public static Location lastLocation;
	/**
	 * Only logged by pause and resume and zeroed by reset.
	 */
	public static float pauseDistance = 0.0F;
	/**
	 * Wall-clock time of the last reported point; the start of the interval used for the next
	 * point's pace.
	 */
	public static long lastFixTime = 0;
	/**
	 * While true, location messages are dropped and distanceEnabled is cleared, so the first point
	 * reported after resume adds no distance.
	 */
	public static boolean paused = false;
	/**
	 * Metres per second: start2 sets 10, or 18 with quick detection. It is both the jump limit per
	 * second of fix-time gap and the pace ceiling.
	 */
	public static int maxSpeed = 10;
	public static boolean firstFix = true;
	public static Location anchorLocation;// 基准点位
	public static Location pendingLocation;// 待确认移动点位
	/**
	 * Copy of the last reported point, which the satellite handler re-sends as a keep-alive.
	 */
	public static final TrackPoint lastLocationInfo = new TrackPoint();
	public static List<Location> firstBatch = new ArrayList<>();// 存放第一次移动到第二次移动之间的点
	public static List<Location> secondBatch = new ArrayList<>();// 存放第二次移动之后的点
	/**
	 * Counts fixes added to firstBatch since reset and is not lowered when that batch is cleared,
	 * so once it passes 3 every close fix is flushed at once.
	 */
	public static int firstBatchCount = 0;
	/**
	 * Accepted points in arrival order; they are only appended until reset.
	 */
	public static List<Location> filteredLocations = new ArrayList<>();
	/**
	 * Index of the first accepted point not yet reported; the distance sum starts here.
	 */
	public static int filteredIndex = 0;
	public static int pendingIndex = -1;
	public static boolean hasStarted = false;
	/**
	 * Set to 4 when permission or location services are missing. It is 2 when at least four
	 * satellites are seen or tracking has not started, and 1 for weaker signal.
	 */
	public static int gpsStatus = 4;
	public static boolean started = false;
	/**
	 * Set by notifyLocation; the satellite keep-alive waits 3 s after it, and getGpsStatus drops
	 * to 1 after 5 s.
	 */
	public static long lastNotifyTime = 0;
	public static long lastSuccessTime = 0;
	/**
	 * Stays 0 after reset, which turns the BLE stop check off until it is set.
	 */
	public static long lastBleTime = 0;
	/**
	 * Start of the average-pace window, set when start2 succeeds.
	 */
	public static long firstNotifyTime = 0;
	public static double totalDistance = 0.0;
	public static boolean distanceEnabled = true;
	public static String tag = Locator.class.getSimpleName();
	/**
	 * Weak references, so registering does not keep a listener alive; cleared entries stay in the
	 * list and are skipped.
	 */
	public static List<WeakReference<TrackListener>> listeners = new ArrayList<>();
	/**
	 * Created by start2 and quit by reset, together with handler.
	 */
	public static HandlerThread locatorThread;
	public static Handler handler;
	/**
	 * LOCATION_MSG carries a Location in obj; SATELLITE_MSG carries the satellite count in arg1
	 * and 1 in arg2 after the first fix.
	 */
	public static int LOCATION_MSG = 1000;
	public static int SATELLITE_MSG = 1100;
	// 上次上报的卫星数量
	public static int lastSatelliteCount = 0;
	public static int BLE_CHECK_MSG = 1200;
	public static int GPS_CHECK_MSG = 1300;
	/**
	 * Enables the permission check in start2 and the 120 s no-success stop timers.
	 */
	public static boolean checkGps = false;
	/**
	 * Taken from start2's locationEnabled argument; gates the BLE stop check.
	 */
	public static boolean bleEnabled = true;


	/**
	 * Compares by identity, so adding the same listener twice keeps a single entry.
	 */
	static public void addLocationListener(TrackListener listener) {
		Logger.logInfoWithTag(tag, "locator addLocationListener", true);
		boolean exists = false;
		for (WeakReference<TrackListener> weak : listeners) {
			if (weak != null && weak.get() != null && weak.get() == listener) {
				exists = true;
				break;
			}
		}
		if (!exists)
			listeners.add(new WeakReference(listener));
	}


	/**
	 * The break is needed: removing inside the for-each and then iterating again would throw
	 * ConcurrentModificationException.
	 */
	static public void removeLocationListener(TrackListener listener) {
		Logger.logInfoWithTag(tag, "locator removeLocationListener", true);
		for (WeakReference<TrackListener> weak : listeners) {
			if (weak != null && weak.get() != null && weak.get() == listener) {
				listeners.remove(weak);
				break;
			}
		}
	}

	/**
	 * Location updates keep arriving; the handler drops them while paused.
	 */
	static public void pause() {
		paused = true;
		Logger.logInfoWithTag(tag, "Locator pause distance:" + pauseDistance, true);
	}

	static public void resume() {
		paused = false;
		Logger.logInfoWithTag(tag, "Locator resume distance:" + pauseDistance, true);
	}

	/**
	 * Lists are replaced rather than cleared. Listeners, maxSpeed, checkGps, bleEnabled and
	 * provider keep their values. Dropping the handler also discards any pending GPS_CHECK_MSG.
	 */
	static public void reset() {
		firstFix = true;
		lastLocation = null;
		pauseDistance = 0;
		lastFixTime = 0;
		paused = false;
		anchorLocation = null;
		pendingLocation = null;
		firstBatch = new ArrayList<>();
		secondBatch = new ArrayList<>();
		firstBatchCount = 0;
		filteredLocations = new ArrayList<>();
		filteredIndex = 0;
		pendingIndex = -1;
		started = false;
		distanceEnabled = true;
		lastNotifyTime = 0;
		lastSuccessTime = 0;
		lastBleTime = 0;
		totalDistance = 0.0;
		firstNotifyTime = 0;
		gpsStatus = 4;
		if (locatorThread != null && locatorThread.isAlive()) {
			locatorThread.quitSafely();
			locatorThread = null;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		Logger.logInfoWithTag(tag, "locator clean", true);
	}

	/**
	 * With checkGPS and no fine-location permission or location services off, it only marks
	 * started with status 4. It starts nothing else, so no fixes or stop timers follow.
	 */
	static public void start2(boolean checkGPS, boolean quickDetection, final boolean locationEnabled) {
		checkGps = checkGPS;
		bleEnabled = locationEnabled;
		if (checkGps && (ContextCompat.checkSelfPermission(CommonUtil.application, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !MapCoordUtils.isLocationEnabled(CommonUtil.application))) {
			Logger.logInfoWithTag(tag, "locator no location permission or not turn gps on", true);
			started = true;
			gpsStatus = 4;
		} else {
			maxSpeed = quickDetection ? 18 : 10;
			Logger.logInfoWithTag(tag, "Locator filter max speed:" + maxSpeed + "m/s", true);
			Activity activity = ActivityStack.getInstance().getTopActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent serviceIntent = new Intent();
						serviceIntent.setClass(CommonUtil.application, LocationService.class);
						serviceIntent.putExtra("notify", true);
						// API 26 and above needs startForegroundService for a service started from
						// the background.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
							CommonUtil.application.startForegroundService(serviceIntent);
						} else {
							CommonUtil.application.startService(serviceIntent);
						}
					}
				});
			} else {
				Intent serviceIntent = new Intent();
				serviceIntent.setClass(CommonUtil.application, LocationService.class);
				serviceIntent.putExtra("notify", true);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
					CommonUtil.application.startForegroundService(serviceIntent);
				} else {
					CommonUtil.application.startService(serviceIntent);
				}
			}
			// Runs after the service start and tears down any live thread, so the new session
			// starts with an empty filter.
			reset();
			started = true;
			// Both stamps start at now, so the 120 s no-success timeout counts from the start.
			lastSuccessTime = firstNotifyTime = System.currentTimeMillis();
			// reset has just nulled a live thread, so a fresh thread and handler are normally
			// built here.
			if (locatorThread == null) {
				locatorThread = new HandlerThread("LocatorThread");
				locatorThread.start();
				handler = new Handler(locatorThread.getLooper()) {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						Logger.logInfo("locator handleMessage:" + msg, false);
						if (msg.what == LOCATION_MSG) {
							final Object obj = msg.obj;
							if (obj != null && obj instanceof Location) {
								final Location location = (Location) obj;
								// With no listeners, fixes are ignored entirely and the filter
								// state does not move.
								if (listeners.size() > 0) {
									if (paused) {
										distanceEnabled = false;
										return;
									}
									lastLocation = location;
									boolean notify = false;
									String info = "filter position:";
									try {
										// The first fix seeds the anchor and the first batch and
										// is reported at once.
										if (firstFix) {
											info = "filter position:第一次 : ";
											firstFix = false;
											if (anchorLocation == null) {
												anchorLocation = new Location(location);
											}
											Location newLocation = new Location(location);
											firstBatch.add(newLocation);
											firstBatchCount++;
											notify = true;
										} else {
											info = "filter position:非第一次 : ";
											if (pendingLocation != null) {
												info = "filter position:非第一次 : weight2 != null : ";

												// The gap is in whole seconds, so fixes less than 1
												// s apart allow 0 m and any movement counts as a
												// jump. For example, 3 s at 10 m/s allows 30 m.
												long timeGap = (location.getTime() - pendingLocation.getTime()) / 1000;
												long maxDistance = timeGap * maxSpeed;

												float distance = pendingLocation.distanceTo(location);
												info = "filter position:非第一次 : weight2 != null : distance = " + distance + ",MaxDistance = " + maxDistance + " : ";
												// A fix too far from the candidate discards the
												// candidate's batch and becomes the new candidate.
												if (distance > maxDistance) {
													info = info + "当前点 距离大: weight2 更新";
													// 来一个离得远的点，原w2的点无效，视为飘点，清掉原w2，新点为新w2
													secondBatch.clear();
													Location loc = new Location(location);
													pendingLocation = new Location(location);
													secondBatch.add(loc);
												} else {
													info = info + "当前点 距离小: 添加到w2TempList";
													Location loc = new Location(location);
													secondBatch.add(loc);
													// 强制修正位置点
													pendingLocation.setLatitude(pendingLocation.getLatitude() * 0.2 + location.getLatitude() * 0.8);
													pendingLocation.setLongitude(pendingLocation.getLongitude() * 0.2 + location.getLongitude() * 0.8);
													pendingLocation.setTime(location.getTime());
													pendingLocation.setSpeed(location.getSpeed());
													// Five fixes near the candidate confirm the move.
													// The first batch is kept only if more than four
													// fixes went into it. The candidate object then
													// becomes the anchor without a copy.
													if (secondBatch.size() > 4) {
														if (firstBatchCount > 4) {
															info = info + "w1Count > 4计算增加W1";
															filteredLocations.addAll(firstBatch);
														} else {
															info = info + "w1Count < 4计算丢弃W1";
															firstBatch.clear();
														}
														info = info + "w2TempList.size() > 4 : 更新到偏移点";
														filteredLocations.addAll(secondBatch);
														secondBatch.clear();
														anchorLocation = pendingLocation;
														pendingLocation = null;
														notify = true;
													} else {
														info = info + "w2TempList.size() < 4\r\n";
													}
												}
											} else {
												info = "filter position:非第一次 : weight2=null : ";

												// With no candidate, the fix is judged against the
												// anchor using the same speed limit.
												long timeGap = (location.getTime() - anchorLocation.getTime()) / 1000;
												long maxDistance = timeGap * maxSpeed;
												float distance = anchorLocation.distanceTo(location);
												info = "filter position:非第一次 : weight2=null : distance = " + distance + ",MaxDistance = " + maxDistance + " : ";
												// A jump from the anchor starts a candidate, and
												// that fix goes into secondBatch rather than
												// firstBatch.
												if (distance > maxDistance) {
													info = info + "distance > MaxDistance当前点 距离大: 设置w2位新的点，并添加到w2TempList";
													Location loc = new Location(location);
													pendingLocation = new Location(location);
													secondBatch.add(loc);
												} else {
													info = info + "distance < MaxDistance当前点 距离小 : 添加到w1TempList";
													Location loc = new Location(location);
													firstBatch.add(loc);
													firstBatchCount++;
													// 修正位置点,靠近
													anchorLocation.setLatitude(anchorLocation.getLatitude() * 0.2 + location.getLatitude() * 0.8);
													anchorLocation.setLongitude(anchorLocation.getLongitude() * 0.2 + location.getLongitude() * 0.8);
													anchorLocation.setTime(location.getTime());
													anchorLocation.setSpeed(location.getSpeed());
													// The first three close fixes are only buffered;
													// from the fourth on, the batch is flushed into the
													// track and reported.
													if (firstBatchCount <= 3) {
														info = info + " w1Count<3: 不更新";
													} else {
														info = info + " : 更新";
														filteredLocations.addAll(firstBatch);
														firstBatch.clear();
														notify = true;
													}
												}
											}
										}
									} finally {
										Logger.logDefault(info);
									}
									if (notify) {
										TrackPoint info2 = new TrackPoint();
										float distance = 0;
										// The first new point is also measured back to the last
										// reported point, and then each consecutive pair is added.
										// With filteredIndex 3 and new points 3 and 4, distance =
										// d(3,2) + d(3,4). lat/lon end at the last point.
										for (int i = filteredIndex; i < filteredLocations.size(); i++) {
											if (i == filteredIndex) {
												if (i - 1 >= 0) {
													distance += filteredLocations.get(i).distanceTo(filteredLocations.get(i - 1));
												}
											}
											if (i + 1 < filteredLocations.size()) {
												distance += filteredLocations.get(i).distanceTo(filteredLocations.get(i + 1));
											}
											info2.lat = filteredLocations.get(i).getLatitude();
											info2.lon = filteredLocations.get(i).getLongitude();
										}

										if (lastFixTime > 0 && distance > 0) {
											// Milliseconds per metre equals seconds per kilometre.
											// The fallback 1000 / speed in m/s gives the same
											// unit: 4 m/s is 250 s/km.
											info2.pace = (int) ((System.currentTimeMillis() - lastFixTime) / distance);
										} else if (location.hasSpeed() && location.getSpeed() > 0) {
											info2.pace = (int) (1000 / location.getSpeed());
										}
										// 1000 / pace converts back to m/s. For example, 50 s/km
										// is 20 m/s, which is above 10. Such a point gets a tiny
										// distance and pace 0 and adds nothing to totalDistance.
										if (info2.pace > 0 && (1000 / info2.pace > maxSpeed)) {// 速度太高
											Logger.logInfoWithTag(tag, "locator----------too high speed,reset distance=0.01", true);
											info2.distance = 0.001;
											info2.pace = 0;
										} else {
											// After a pause, one reported point contributes no
											// distance, and then counting is turned back on.
											if (distanceEnabled) {
												info2.distance = distance;
												totalDistance = totalDistance + info2.distance;
											} else {
												distanceEnabled = true;
											}
										}
										if (firstNotifyTime > 0) {
											if (totalDistance > 0) {
												// Elapsed ms since the first notification divided by
												// total metres, again in seconds per kilometre.
												info2.paceAvg = (int) ((System.currentTimeMillis() - firstNotifyTime) / totalDistance);
											} else {
												info2.paceAvg = info2.pace;
											}
										} else {
											info2.paceAvg = info2.pace;
											firstNotifyTime = System.currentTimeMillis();
										}
										lastFixTime = System.currentTimeMillis();
										// If tracking stops here, the point is not reported and
										// filteredIndex does not advance.
										if (checkStopLocation()) {
											return;
										}
										// A new point is being reported, so the success time is
										// the current time.
										lastSuccessTime = System.currentTimeMillis();
										filteredIndex = filteredLocations.size();
										Logger.logInfo("notify location:" + info2, false);
										notifyGpsStatus(2);
										notifyLocation(info2);
										// Each reported point pushes the GPS no-success check back
										// another 120 s.
										if (checkGps && handler != null) {
											handler.removeMessages(GPS_CHECK_MSG);
											handler.sendEmptyMessageDelayed(GPS_CHECK_MSG, 120000);
										}
									}
								}
							}
						} else if (msg.what == SATELLITE_MSG) {
							String tag2 = "locator notifySatellite";
							int satelliteNumber = msg.arg1;
							boolean firstFixed = msg.arg2 == 1;
							// Negative counts are ignored. 0 gives state 0, 1–3 give 1, 4–6 give
							// 2, and 7 or more give 3. gpsStatus is 2 from four satellites up.
							if (satelliteNumber < 0) {
								return;
							}
							Logger.logInfoWithTag(tag, tag2, true);
							int state = 3;
							gpsStatus = 1;
							if (satelliteNumber <= 0) {
								state = 0;
							} else if (satelliteNumber < 4) {
								state = 1;
							} else if (4 <= satelliteNumber && satelliteNumber < 7) {
								gpsStatus = 2;
								state = 2;
							} else {
								gpsStatus = 2;
							}
							// Search progress goes to listeners only until the tracker reports a
							// first fix.
							if (!firstFixed) {
								for (WeakReference<TrackListener> weak : listeners) {
									TrackListener listener = weak != null ? weak.get() : null;
									if (listener != null) {
										listener.onProgressChanged(state, satelliteNumber);
									}
								}
							}
							// With good signal and 3 s since the last notification, the last point
							// is re-sent with 0.01 m as a keep-alive and the success time is
							// refreshed. With no fix ever, only the stop check runs.
							if (gpsStatus == 2 && System.currentTimeMillis() - lastNotifyTime > 3000) {
								if (lastLocation != null) {
									lastSuccessTime = System.currentTimeMillis();
									TrackPoint info = new TrackPoint();
									info.lat = lastLocationInfo.lat;
									info.lon = lastLocationInfo.lon;
									info.distance = 0.01;
									if (totalDistance > 0 && firstNotifyTime > 0) {
										info.paceAvg = (int) ((System.currentTimeMillis() - firstNotifyTime) / totalDistance);
									}
									Logger.logInfo("notifySatellite notifyLocation " + info, false);
									notifyLocation(info);
								} else {
									Logger.logInfoWithTag(tag, "locator not location success ever,checkStopLocation", true);
									checkStopLocation();
								}
							} else if (gpsStatus != 2) {
								checkStopLocation();
							}
						} else if (msg.what == BLE_CHECK_MSG) {
							checkStopLocationByBle();
						} else if (msg.what == GPS_CHECK_MSG) {
							checkStopLocation();
						}
					}
				};
			}
			if (provider == 1) {
				LocationTracker tracker = LocationTracker.getInstance(CommonUtil.application);
				// Any GPS on/off change re-arms the GPS check for 121 s.
				tracker.callback = new LocationTracker.LocationCallback() {
					@Override
					public void onGPSEnable(boolean open) {
						Logger.logInfoWithTag(tag, "locator onGPSEnable enable:" + open + ",checkGPS:" + checkGps, true);
						if (checkGps && handler != null) {
							handler.removeMessages(GPS_CHECK_MSG);
							handler.sendEmptyMessageDelayed(GPS_CHECK_MSG, 121000);
							Logger.logInfoWithTag(tag, "locator checkGPS delay", true);
						}
					}
				};
				Logger.logInfo("开始定位..... ", false);
				// Listeners are rebuilt whenever any of the three tracker parts is missing.
				if (tracker.locationManager == null || tracker.locationListener == null || tracker.gpsStatusListener == null) {
					tracker.initListeners();
				}
				LocationSource source = new LocationSource(tracker);
				LocationObserver observer = new LocationObserver(tracker);
				Observable.create(source)
						.subscribeOn(AndroidSchedulers.mainThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(observer);
				// Status 1 tells listeners that location search has begun.
				notifyGpsStatus(1);
			}
		}
	}

	// The names the IDoo stride test (DeviceSettingsManager.setCalveNex) uses.
	static public void addListener(TrackListener listener) {
		addLocationListener(listener);
	}

	static public void removeListener(TrackListener listener) {
		removeLocationListener(listener);
	}

	/**
	 * Delegates unchanged to start2.
	 */
	static public void start(boolean checkGPS, boolean quickDetection, boolean locationEnabled) {
		start2(checkGPS, quickDetection, locationEnabled);
	}

	/**
	 * Listeners get status 5 before reset clears state. Tracker updates are removed only when its
	 * LocationManager exists.
	 */
	static public void stop() {
		Intent serviceIntent = new Intent();
		serviceIntent.setClass(CommonUtil.application, LocationService.class);
		serviceIntent.putExtra("notify", false);
		CommonUtil.application.stopService(serviceIntent);

		notifyGpsStatus(5);
		if (provider == 1) {
			LocationTracker tracker = LocationTracker.getInstance(CommonUtil.application);
			if (tracker.locationManager != null) {
				tracker.locationManager.removeUpdates(tracker.locationListener);
				tracker.locationManager.removeGpsStatusListener(tracker.gpsStatusListener);
			}
		}
		reset();
	}

	public static boolean checkStopLocationByBle() {
		if (bleEnabled && lastBleTime > 0) {
			long curTime = System.currentTimeMillis();
			// Requires the clock to be past lastBleTime and more than 120 s without BLE activity;
			// stopping also resets all tracking state.
			if (curTime > lastBleTime && curTime - lastBleTime > 120000L) {
				stop();
				Logger.logInfoWithTag(tag, "checkStopLocationByBle stopLocation", true);
				return true;
			}
		}
		return false;
	}

	/**
	 * The values sent here are 1 at start, 2 with each reported point and 5 at stop.
	 */
	static public void notifyGpsStatus(int fenceStatus) {
		for (WeakReference<TrackListener> weak : listeners) {
			if (weak != null && weak.get() != null) {
				Logger.logInfoWithTag(tag, "locator notifyGpsStatus", true);
				weak.get().onStateChanged(fenceStatus);
			}
		}
	}

	static public int getGpsStatus() {
		// Missing permission or disabled location services always yield 4, whatever the satellite
		// state.
		if (ContextCompat.checkSelfPermission(CommonUtil.application, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !MapCoordUtils.isLocationEnabled(CommonUtil.application)) {
			gpsStatus = 4;
			return 4;
		}
		// The first call after start with nothing notified stamps now, so the 5 s staleness window
		// counts from that call.
		if (!started) {
			gpsStatus = 2;
		} else if (lastNotifyTime > 0) {
			if (System.currentTimeMillis() - lastNotifyTime > 5000L) {
				gpsStatus = 1;
			}
		} else {
			lastNotifyTime = System.currentTimeMillis();
		}
		Logger.logInfoWithTag(tag, "locator getGPSStatus lastLocationStatus:" + gpsStatus + ",lastLocationTime:" + lastNotifyTime, true);
		// Any status but 2 runs the stop checks as a side effect of this query.
		if (gpsStatus != 2) {
			checkStopLocation();
		}
		return gpsStatus;
	}

	public static void notifyLocation(TrackPoint info) {
		Logger.logInfoWithTag(tag, "locator notifyLocation", true);
		// The BLE timeout is checked before anything is stored or sent.
		if (checkStopLocationByBle()) {
			return;
		}
		lastNotifyTime = System.currentTimeMillis();
		// The copy feeds the satellite keep-alive; a null point only refreshes lastNotifyTime.
		if (info != null) {
			lastLocationInfo.lat = info.lat;
			lastLocationInfo.lon = info.lon;
			lastLocationInfo.distance = info.distance;
			lastLocationInfo.pace = info.pace;
			lastLocationInfo.paceAvg = info.paceAvg;
		}
		for (WeakReference<TrackListener> weak : listeners) {
			if (weak != null && weak.get() != null && info != null) {
				weak.get().onPointChanged(info);
			}
		}
	}

	public static boolean checkStopLocation() {
		Logger.logInfoWithTag(tag, "locator checkStopLocation checkGPS:" + checkGps + ",lastLocationSuccessTime:" + lastSuccessTime, true);
		// Stops after 120 s without a reported point when GPS checking is on; otherwise it falls
		// through to the BLE check.
		if (checkGps && lastSuccessTime > 0 && System.currentTimeMillis() - lastSuccessTime > 120000L) {
			stop();
			Logger.logInfoWithTag(tag, "checkStopLocation stopLocation", true);
			return true;
		}
		return checkStopLocationByBle();
	}

	public static void handleStatus(int status) {
	}
}
