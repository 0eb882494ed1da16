/*
 * Turns the phone's torch on or off through the camera2 manager and cleans up on release. setTorch
 * uses the first camera that faces back and reports a flash unit, and records the requested state
 * in flashOn. release turns off and frees a legacy Camera only when one is held and flashOn is
 * set, then always stops the Morse and Chinese conversion singletons.
 */
package app.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.util.morse.ChineseConverter;
import app.util.morse.MorseCodec;

public class FlashlightHelper {

    public Camera camera;
    public Camera.Parameters cameraParameters;
    public boolean flashOn;
    public Context context;

    public FlashlightHelper(Context context) {
        this.context = context;
    }

    public void release() {
        // When camera is null this block is skipped, including after a torch turned on through
        // setTorch, which never sets camera.
        if (flashOn && camera != null) {
            // 关闭闪光灯
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParameters);
            camera.stopPreview();
            flashOn = false;
            // 释放相机
            camera.release();
            camera = null;
        }
        MorseCodec.getInstance().stop();
        ChineseConverter.getInstance().stop();
    }

    public void setTorch(boolean isOpen) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // Both values can be null, so each is checked before unboxing; the first matching
                // camera ends the search.
                if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraManager.setTorchMode(cameraId, isOpen);
                    flashOn = isOpen;
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // If no camera matches or access fails, flashOn keeps its previous value.
            e.printStackTrace();
        }
    }
}
