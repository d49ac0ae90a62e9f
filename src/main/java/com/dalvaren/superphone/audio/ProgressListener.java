package com.dalvaren.superphone.audio;

/**
 * Called on the handler's thread about once a second during playback. id is the value passed to
 * setProgressListener.
 */
public interface ProgressListener {
	/**
	 * 播放进度通知
	 * @param id 识别id
	 * @param progress 当前进度值，最大值为播放条长度
	 * @param position 播放器当前位置
	 * @param duration 播放器播放时长
	 * @param bufferPercent 播放缓冲百分比
	 */
	public void onProgress(int id,int progress,int position,int duration,int bufferPercent);
}
