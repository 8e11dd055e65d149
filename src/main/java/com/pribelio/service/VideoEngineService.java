/*
 * Runs video export jobs for bound clients on one worker thread inside an Android service. Clients
 * send commands through a Messenger whose IncomingHandler answers status, registration and
 * notification requests inline and passes job steps to messageQueue, which run() consumes in
 * order. A job that needs separate audio first runs an FFmpeg audio action (what 3), whose success
 * queues the video step (what 4); otherwise the video step is queued directly. VideoProcessor
 * callbacks feed a ProgressTracker, report progress to the client and notification, and on success
 * media-scan the output before reporting completion. The volatile processingState (99 to 103),
 * shared by both threads, drives later status replies and notifications.
 */
package com.pribelio.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.player.action2.AbstractFileProcessAction;
import app.player.action2.FFmpegFileProcessAction;
import app.player.action2.FileProcessAction;
import app.media.canvas.OutputCanvasSettings;
import app.ffmpeg.remote.ProgressListener;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.file.FileUtils;
import app.file.OutputFileNameGenerator;
import app.media.edit.FfmpegAudioEditor;
import app.media.scan.ScanCompletionListener;
import app.media.scan.SingleMediaScanner;
import app.media.transcode.VideoProcessor;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.resources2.AppInitializer;
import app.config.ConfigurationManager;
import app.resources6.EditorServices;
import app.resources6.StringResources;
import app.resources6.VideoEditor;
import app.resources6.VideoEditorFragment;
import app.videoengine.NotificationHelper;
import app.videoengine.ProgressSegment;
import app.videoengine.ProgressTracker;
import app.video.settings.LinkedSource;

import com.util.exp.FFMPEGFailException;
import com.quavavio.utils.VideoEngineException;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * The service is also the Runnable for its own worker thread, so run() and the Messenger handler
 * share all fields below.
 */
public class VideoEngineService
        extends Service
        implements Runnable
{
    /**
     * Passed to the engine factory in onCreate and to ConfigurationManager when the worker thread
     * starts.
     */
    public static String appName = "AlvoVan";

    public VideoEditor videoEditor;
    /**
     * Set by message 1 and cleared by message 2; while null, progress and result messages are not
     * delivered, and the failure exception is not recorded.
     */
    public Messenger clientMessenger = null;
    public Thread processingThread = null;
    /**
     * Set only by stopThread; the worker loop checks it after each take(), so a message must be
     * queued to wake the thread.
     */
    public boolean stopRequested = false;


    /**
     * Capacity 32: add() throws IllegalStateException when full, while put() waits for room.
     */
    public BlockingQueue<Message> messageQueue = new ArrayBlockingQueue<>(32);

    /**
     * Supplied by messages 6 and 7 and used only for notifications, the runner intent for progress
     * and the result intent for completion.
     */
    public Intent runnerIntent = null;
    public Intent resultIntent = null;

    public SingleMediaScanner mediaScanner = null;

    public RemoteServiceCommunicator notifier;

    /**
     * Highest percentage already sent to the client; reset to 0 per job so only strictly larger
     * values are sent.
     */
    public int lastProgress = -1;

    /**
     * Generated in runVideoProcessing and later read by the listener callbacks and the media scan.
     */
    public String outputPath = null;
    public VideoProcessor videoProcessor = null;


    /**
     * Rebuilt for each job with one segment (video only) or two (audio weighted 0.2, video 0.8).
     */
    public ProgressTracker progressTracker;
    /**
     * Index of the tracker segment that video progress is written to: 0 when there is no audio
     * step, 1 when an audio file from that step exists.
     */
    public int processingMode = 0;

    public NotificationHelper notificationHelper = null;
    // 99: no state, 100: completed, 101: failed, 102: canceled, 103: in progress
    public volatile int processingState = 99;
    /**
     * Set together with state 100 and used to answer status requests and build the completion
     * notification.
     */
    public Uri resultUri = null;

    /**
     * The handler is created while the service is constructed, so it attaches to that thread's
     * looper, and every client command is handled there.
     */
    public final Messenger incomingMessenger = new Messenger(new IncomingHandler());

    /**
     * Every client command reaches the service through this binder; there is no onStartCommand
     * path.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        AppLog.debug("VideoEngineService.onBind");
        return incomingMessenger.getBinder();
    }

    /**
     * Crash reporting and the engine factory are set up first, and the worker thread is started
     * last so that the scanner and notifier it uses already exist.
     */
    @Override
    public void onCreate()
    {

        CrashlyticsWrapper.init(this, true);
        EditorServices.getEngineFactory().onRequest(appName, this);
        AppInitializer.registerClassNames();
        AppLog.setUseCrashlytics(false);
        AppLog.debug("VideoEngineService.onCreate");

        CrashlyticsWrapper.init(this, true);
        AppLog.setUseCrashlytics(true);

        Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught throwables on any thread are only logged; the previous default handler is not
        // called.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable)
            {
                AppLog.error("EXCEPTION IN VIDEO ENGINE SERVICE...............");
                AppLog.error(throwable.toString());
            }
        });
        this.mediaScanner = new SingleMediaScanner(this);

        notifier = new RemoteServiceCommunicator(this);

        // The worker thread blocks in run() on messageQueue until a job step or the stop sentinel
        // arrives.
        processingThread = new Thread(this);
        processingThread.start();
    }

    /**
     * Teardown begins with stopService, then releases the media scanner and any notification.
     */
    @Override
    public void onDestroy()
    {
        AppLog.debug("VideoEngineService.onDestroy");
        stopService();
        EditorServices.getEngineFactory().onStart();
        if (mediaScanner != null)
        {
            mediaScanner.finish();
            mediaScanner = null;
        }
        if (notificationHelper != null)
        {
            notificationHelper.destroy();
            notificationHelper = null;
        }
    }

    /**
     * Unbinding by the client tears down the whole service, not just the connection.
     */
    @Override
    public boolean onUnbind(Intent intent)
    {
        AppLog.debug("VideoEngineService.onUnbind");
        stopService();
        return super.onUnbind(intent);
    }

    /**
     * Removes the foreground notification, stops the service and kills this service's own process
     * via its pid.
     */
    public final void stopService()
    {
        AppLog.debug("VideoEngineService.stopService");
        stopForeground(true);
        stopSelf();
        Process.killProcess(Process.myPid());
        stopThread();
    }

    /**
     * Discards pending job steps and puts a what -1 sentinel, which run() logs in its default
     * branch before re-checking stopRequested; waits at most 500 ms for the thread to end.
     */
    public final void stopThread()
    {
        AppLog.debug("VideoEngineService.stopThread");
        stopRequested = true;
        if (messageQueue.size() > 0)
        {
            messageQueue.clear();
        }
        Message message = Message.obtain(null, -1);
        try
        {
            messageQueue.put(message);
            processingThread.join(500L);
        } catch (InterruptedException e)
        {
            AppLog.error("VideoEngineService::stopThread - InterruptedException");
            e.printStackTrace();
        }
    }

    /**
     * Only reaches the video step; the audio action is built non-cancelable, and the outcome of a
     * cancel arrives later through the listener's onCanceled.
     */
    public final void cancelProcessor()
    {
        if (videoProcessor != null)
        {
            videoProcessor.cancel();
        }
    }

    /**
     * Handles message 11; with state 99 a later status request sends nothing.
     */
    public final void resetState()
    {
        processingState = 99;
        resultUri = null;
        runnerIntent = null;
        resultIntent = null;
    }

    /**
     * Runs on the handler thread: rejects a second job, rebuilds the editor from the client's
     * bundle, sizes the progress tracker and queues the first step for the worker.
     */
    public final void handleVideoProcessingMessage(Message msg)
    {
        Bundle bundle = msg.getData();
        if (bundle == null)
        {
            AppLog.error("VideoEngineService.handleVideoProcessingMessage ,bundle is Null!");
            return;
        }

        // A job that is queued or running keeps its editor until it ends.
        if (processingState == 103)
        {
            AppLog.warn("VideoEngineService.handleVideoProcessingMessage, a job is already in progress!");
            return;
        }
        // Set here rather than on the worker thread so a second job message arriving before the
        // worker starts is already rejected.
        processingState = 103;

        // Any earlier job's editor is released before the new one is restored.
        if (videoEditor != null)
        {
            videoEditor.destroy();
            videoEditor = null;
        }

        videoEditor = new VideoEditorFragment(this);
        // The job's settings come entirely from the client's bundle.
        videoEditor.restoreState(this, bundle);


        // Starting at 0 means the first progress value above 0 is sent.
        lastProgress = 0;

        if (!videoEditor.requiresSeparateAudioProcessing())
        {
            progressTracker = new ProgressTracker(1);
            progressTracker.setSegment(new ProgressSegment(0, 100.0f, 1.0f));

            // msg is the copy made in handleMessage with what 4, so the worker goes straight to
            // the video step and can still read it after the handler returns.
            messageQueue.add(msg);
        }
        else
        {
            progressTracker = new ProgressTracker(2);
            progressTracker.setSegment(new ProgressSegment(0, 100.0f, 0.2f));
            progressTracker.setSegment(new ProgressSegment(1, 100.0f, 0.8f));

            // 3: process audio first, then the video
            Message audioMessage = Message.obtain(null, 3);
            // runAudioProcessing reads the editor, not this bundle; the message only selects the
            // audio step.
            audioMessage.setData(new Bundle(bundle));

            // If the queue were full, add() throws and the handler's catch only logs it.
            messageQueue.add(audioMessage);
        }
    }


    /**
     * Takes one message at a time, so audio and video steps never run concurrently; each step only
     * starts work, and its callbacks queue or report what follows.
     */
    @Override
    public void run()
    {
        Message msg;
        AppLog.info("VideoEngineService.run, Thread started...");

        // Configuration is initialized on the worker thread before the first job step is taken.
        ConfigurationManager.getInstance().initialize(this, appName);

        while (!stopRequested)
        {
            try
            {
                // Get message from incoming message queue.
                // If the queue is empty, the thread is suspended until a new message arrives.
                msg = messageQueue.take();

                if (msg == null)
                {
                    AppLog.error("VideoEngineService.run, msg is NULL!");
                }
                else
                {
                    switch (msg.what)
                    {
                        // The notification helper is destroyed and the state set to 103 before the
                        // VideoProcessor is built.
                        case 4: // process video
                            AppLog.debug("VideoEngineService.run.MSG_PROCESS_VIDEO");
                            onPreExecuteVideoProcessing();
                            runVideoProcessing();
                            break;

                        case 3: // process audio
                            AppLog.debug("VideoEngineService.run.MSG_PROCESS_AUDIO");
                            runAudioProcessing();
                            break;

                        default:
                            AppLog.debug("VideoEngineService.run.default, msg: " + msg.what);
                            break;
                    } // switch(msg.what)
                } // if (msg == null)
            }// try
            catch (Throwable e)
            {
                AppLog.error("VideoEngineService.run, exception: " + e.toString());
                e.printStackTrace();
                if (processingState == 103)
                {
                    processingState = 101;
                }
            }
        }

        AppLog.info("VideoEngineService: main thread exited.");
    }

    /**
     * Cheap requests are answered on the handler's thread; only job steps and unknown codes reach
     * the worker queue.
     */
    public class IncomingHandler
            extends Handler
    {
        @Override
        public void handleMessage(Message message)
        {
            try
            {
                // Copied because the Looper recycles message once handleMessage returns, and
                // some branches hand the message to the worker thread, which reads it later.
                Message msg = Message.obtain(message);

                switch (msg.what)
                {
                    case 10: // get status
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_GET_STATUS, msg: " + msg.what);
                        handleStatusRequest();
                        break;

                    case 11: // clear status
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_CLEAR_STATUS, msg: " + msg.what);
                        resetState();
                        break;

                    case 1: // register client
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_REGISTER_CLIENT");
                        // Only one client is kept; a later registration replaces the earlier one.
                        clientMessenger = message.replyTo;
                        break;

                    case 2: // unregister client
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_UNREGISTER_CLIENT");
                        // Reference comparison, so only the Messenger currently stored is cleared.
                        if (clientMessenger == message.replyTo)
                        {
                            clientMessenger = null;
                        }
                        break;

                    case 6: // runner activity info
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_RUNNER_ACTIVITY_INFO");
                        Bundle runnerBundle = message.getData();
                        if (runnerBundle != null)
                        {
                            // Stored for showNotification and for the completion notification sent
                            // from notifyVideoProcessingCompletion.
                            runnerIntent = (Intent) runnerBundle.getParcelable("runner_intent_bundle_key");
                        }
                        break;

                    case 7: // result activity info
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_RESULT_ACTIVITY_INFO");
                        Bundle resultBundle = message.getData();
                        if (resultBundle != null)
                        {
                            resultIntent = (Intent) resultBundle.getParcelable("result_intent_bundle_key");
                        }
                        break;

                    case 4: // process video
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_PROCESS_VIDEO, msg: " + msg.what);
                        handleVideoProcessingMessage(msg);
                        break;

                    case 8: // show notification
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_SHOW_NOTIFICATION, msg: " + msg.what);
                        showNotification();
                        break;

                    case 9: // hide notification
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_HIDE_NOTIFICATION, msg: " + msg.what);
                        hideNotification();
                        break;

                    case 5: // cancel current video processing
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage.MSG_CANCEL_CURRENT_VIDEO_PROCESSING");
                        cancelProcessor();
                        break;

                    default:
                        AppLog.debug("VideoEngineService.IncomingHandler.handleMessage-else, msg: " + msg.what);
                        // Unknown codes go to the worker, which only logs them; put() waits here
                        // if the queue is full.
                        messageQueue.put(msg);
                        break;

                }// switch message.what
            } catch (Throwable e)
            {
                AppLog.error("VideoEngineService.IncomingHandler.handleMessage, exception: " + e.toString());
            }
        }
    }

    /**
     * State 103 shows a progress notification and state 100 a completion one; in any other state
     * the helper is created but nothing is shown.
     */
    public final void showNotification()
    {
        if (notificationHelper == null)
        {
            notificationHelper = new NotificationHelper(this);
        }

        if (processingState == 103)
        {
            notificationHelper.showProgressNotification(runnerIntent);
        }
        else if (processingState == 100)
        {
            notificationHelper.showCompleteNotification(resultIntent, resultUri);
        }
    }


    /**
     * Lets a client that reconnects learn how the last job ended; states 99 and 103, or 100
     * without a URI, send nothing.
     */
    public final void handleStatusRequest()
    {
        if ((processingState == 100) && (resultUri != null))
        {
            notifyVideoProcessingCompletion(resultUri);
        }
        else if (processingState == 102)
        {
            notifyVideoProcessingCanceled();
        }
        else if (processingState == 101)
        {
            notifyVideoProcessingFailed(new VideoEngineException());
        }
    }

    /**
     * Does nothing if no helper exists; otherwise destroys it so the next show creates a fresh
     * one.
     */
    public final void hideNotification()
    {
        if (notificationHelper == null)
        {
            return;
        }

        notificationHelper.destroy();
        notificationHelper = null;
    }

    /**
     * Sends what 103 with the truncated percentage in arg1, e.g. a total of 59.9 is sent as 59 and
     * skipped if 59 was already sent; the notification is updated even when the client message is
     * skipped.
     */
    public final void sendProgressStatus()
    {
        int progress = (int) progressTracker.getTotalProgress();
        Message msg = Message.obtain(null, 103, progress, 0);
        try
        {
            if (clientMessenger != null)
            {
                if (progress > lastProgress)
                {
                    clientMessenger.send(msg);
                    lastProgress = progress;
                }
                else
                {
                    AppLog.verbose("VideoEngineService.sendProgressStatus, Progress < LastProgress: " + progress + " < " + lastProgress);
                }
            }
            else
            {
                AppLog.warn("VideoEngineService.sendProgressStatus,  m_ClientMessenger is null!");
            }

            if (notificationHelper != null)
            {
                if (notificationHelper.isShowing())
                {
                    notificationHelper.updateProgress(progress);
                }
            }
        } catch (RemoteException ex)
        {
            AppLog.error("VideoEngineService.sendProgressStatus, exception: " + ex.toString());
            CrashlyticsWrapper.recordException(ex);
        }
    }

    /**
     * The state is stored before sending so later status requests repeat the cancel.
     */
    public void notifyVideoProcessingCanceled()
    {
        AppLog.debug("VideoEngineService.notifyVideoProcessingCanceled");
        processingState = 102;
        Message msg = Message.obtain(null, 102, 0, 0);
        if (clientMessenger != null)
        {
            try
            {
                clientMessenger.send(msg);
            } catch (RemoteException ex)
            {
                AppLog.error("VideoEngineService.notifyVideoProcessingCanceled, exception: " + ex.toString());
                CrashlyticsWrapper.recordException(ex);
            }
        }
    }

    /**
     * State and URI are stored before sending so a later status request can repeat the result; the
     * client gets the URI as a string under "video_uri_bundle_key".
     */
    public void notifyVideoProcessingCompletion(Uri uri)
    {
        AppLog.debug("VideoEngineService.notifyVideoProcessingCompletion: " + uri.toString());

        processingState = 100;
        resultUri = uri;

        Message msg = Message.obtain(null, 100, 0, 0);

        Bundle b = new Bundle();
        b.putString("video_uri_bundle_key", uri.toString());
        msg.setData(b);

        try
        {
            if (clientMessenger != null)
            {
                clientMessenger.send(msg);
            }

            if (notificationHelper != null)
            {
                if (notificationHelper.isShowing())
                {
                    // A visible progress notification is switched to the completion notification.
                    notificationHelper.showCompleteNotification(resultIntent, uri);
                }
            }
        } catch (RemoteException ex)
        {
            AppLog.error("VideoEngineService.notifyVideoProcessingCompletion, exception: " + ex.toString());
            CrashlyticsWrapper.recordException(ex);
        }
    }

    /**
     * Stores state 101 first; the exception is recorded and the message sent only when a client is
     * registered.
     */
    public void notifyVideoProcessingFailed(Exception ex)
    {
        AppLog.debug("VideoEngineService.notifyVideoProcessingFailed");
        processingState = 101;

        Message msg = Message.obtain(null, 101, 0, 0);
        if (clientMessenger != null)
        {
            try
            {
                CrashlyticsWrapper.recordException(ex);
                clientMessenger.send(msg);
            } catch (RemoteException eR)
            {
                AppLog.error("VideoEngineService.notifyVideoProcessingFailed, exception: " + eR.toString());
                CrashlyticsWrapper.recordException(eR);
            }
        }
    }

    /**
     * Called by run() just before runVideoProcessing.
     */
    public void onPreExecuteVideoProcessing()
    {
        AppLog.debug("VideoEngineService.onPreExecuteVideoProcessing");
        if (notificationHelper != null)
            notificationHelper.destroy();

        processingState = 103;
    }

    /**
     * Completion is reported from the scanner callback, so the client receives the URI the scanner
     * returns rather than the raw output path.
     */
    public void processVideoProcessingSuccess()
    {
        AppLog.debug("VideoEngineService.processVideoProcessingSuccess");
        mediaScanner.setCompletionListener(new ScanCompletionListener()
        {
            @Override
            public void onScanCompleted(String filePath, Uri uriToScannedFile)
            {
                notifyVideoProcessingCompletion(uriToScannedFile);
            }
        });
        mediaScanner.scanFile(outputPath);
    }

    /**
     * Configures and starts a VideoProcessor from the editor's sources, canvas, quality, history
     * and overlay; start() hands off the work, and the listener reports the outcome.
     */
    public final void runVideoProcessing()
    {
        Exception exception = null;
        AppLog.info("VideoEngineService:runVideoProcessing - start");
        if (videoEditor == null)
        {
            AppLog.error("VideoEngineService.runVideoProcessing, videoEditor is Null!");
            exception = new VideoEngineException();
            notifyVideoProcessingFailed(exception);
            return;
        }

        AppLog.debug("YYY requiresSeparateAudioProcessing: " + videoEditor.requiresSeparateAudioProcessing());

        LinkedSource videoInputFiles = videoEditor.getVideoSourceConfig();
        // The output name is derived from the first input's path with an mp4 extension.
        outputPath = OutputFileNameGenerator.generateUniqueFileName(videoInputFiles.get(0).getFilePath(), null, "mp4");

        OutputCanvasSettings canvasSettings = videoEditor.getCanvasManager().getRenderer();
        videoEditor.setCurrentPlayerTimeMs(0L);
        // Reset to 0 here and raised to 1 below only if the audio step's file exists.
        processingMode = 0;

        videoProcessor = new VideoProcessor(this, outputPath);
        videoProcessor.setInputs(videoInputFiles);
        videoProcessor.setCanvasSettings(canvasSettings);
        videoProcessor.setQualitySettings(videoEditor.getVideoQualitySettings());
        videoProcessor.setHistory(videoEditor.getHistory());
        videoProcessor.setOverlayFilter(videoEditor.getOverlayFilter());

        videoProcessor.setListener(new VideoProcessor.Listener()
        {
            @Override
            public void onCompleted()
            {
                Log.d("VideoEngineService", "onCompleted()");
                // A missing or empty output counts as a failure, not a completion.
                if (FileUtils.isNonEmptyFile(outputPath))
                {
                    processVideoProcessingSuccess();
                }
                else
                {
                    AppLog.error("VideoEngineService.onCompleted, but file is Zero size!");
                    onFailed(new VideoEngineException("VideoEngineService.onCompleted, but file is Zero size!"));
                }
            }

            @Override
            public void onCanceled()
            {
                Log.d("VideoEngineService", "onCanceled()");
                notifyVideoProcessingCanceled();
                FileUtils.deleteFile(outputPath);
                // A cancel during the video step ends the service and its process after notifying
                // the client and deleting the partial file.
                stopService();
            }

            @Override
            public void onFailed(Exception ex)
            {
                Log.d("VideoEngineService", "onFailed()");
                notifyVideoProcessingFailed(ex);
                CrashlyticsWrapper.recordException(ex);
            }

            @Override
            public void onProgress(double progress, long elapsedMs, long totalMs)
            {
                // progress is treated as a fraction, e.g. 0.42 becomes 42.0 written into segment
                // processingMode.
                progressTracker.setSegmentProgress(processingMode, (float) progress * 100.0F);
                sendProgressStatus();
            }
        });

        // Set by the audio step's onActionEnd from the FFmpeg output; null when there was no audio
        // step.
        String audioFile = videoEditor.getEngineAudioInputFile();
        if (audioFile != null)
        {
            File f = new File(audioFile);
            if (f.exists())
            {
                videoProcessor.setAudioFile(f);
                processingMode = 1;
            }
        }

        videoProcessor.start();
    }

    /**
     * Registers a listener on the notifier, then builds an FFmpeg command that combines the
     * background audio project with the video tracks and runs it; success queues the video step.
     */
    public final void runAudioProcessing()
    {
        if (videoEditor == null)
        {
            AppLog.error("VideoEngineService.runAudioProcessing, videoEditor is null!");
            return;
        }

        notifier.registerListener(new ProgressListener()
        {
            @Override
            public void onActionFailed(FileProcessAction fileProcessAction)
            {
                AppLog.error("VideoEngineService.onActionFailed");
                // Clearing the queue drops any pending steps so no video step follows a failed
                // audio step.
                messageQueue.clear();
                notifyVideoProcessingFailed(new FFMPEGFailException());
            }

            @Override
            public void onProgress(int progress)
            {
                progressTracker.setSegmentProgress(0, progress);
                sendProgressStatus();
            }

            @Override
            public void onActionEnd(FileProcessAction fileProcessAction)
            {
                AppLog.info("VideoEngineService.onActionSuccessfullyCompleted");
                // Segment 0 is forced to 100 whatever progress was last reported.
                progressTracker.setSegmentProgress(0, 100.0F);
                videoEditor.setEngineAudioInputFile(fileProcessAction.getOutputFile());
                // Queuing what 4 from here is what orders audio before video.
                Message msg = Message.obtain(null, 4);
                messageQueue.add(msg);
            }

            @Override
            public void onActionCanceled(FileProcessAction fileProcessAction)
            {
                AppLog.debug("VideoEngineService.onActionCanceled");
                messageQueue.clear();
                notifyVideoProcessingCanceled();
            }
        });


        FfmpegAudioEditor.EditorBuilder builder = new FfmpegAudioEditor.EditorBuilder();
        builder.setAudioSources(videoEditor.getBackgroundAudioManager().getProject());
        builder.setTracks(videoEditor.getVideoSourceConfig());
        FfmpegAudioEditor e = builder.build();
        String[] rawCommand = e.buildCommand();

        AbstractFileProcessAction command = new FFmpegFileProcessAction(400);
        command.setCommandArgv(rawCommand);
        command.setOutputPath(e.getOutputPath());
        // Non-cancelable, so message 5 has no effect during this step.
        command.setCancelable(false);
        command.setCopyOnly(true);
        command.setSticky(false);
        command.setDescription(getString(StringResources.PREPARING));

        AppLog.debug("VideoEngineService.FFMPEGAudioEditor.generateFFMPEGCommand: " + TextUtils.join(" ", rawCommand));
        notifier.runAction(this, command);
    }
}
