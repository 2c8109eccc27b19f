/*
 * Static wrappers over Gdx.app logging that tag every message with the shared Tag.
 * error(Exception) logs the message, then one line per stack frame.
 */
package com.zenlefen.common;

import com.badlogic.gdx.Gdx;

public class LogUtil{

    /**
     * Public and non-final, so any caller can change the tag for all later messages.
     */
    public static String Tag="Note";
    
    public static void setLogLevel(int level){
        Gdx.app.setLogLevel(level);
    }

    public static void error(String x){
        Gdx.app.error(Tag, x);
    }

    public static void info(String x){
        Gdx.app.log(Tag, x);
    }
    public static void debug(String x){
        Gdx.app.debug(Tag, x);
    }

    public static void error(Exception e){
        error(e.getMessage());
        for(StackTraceElement s : e.getStackTrace()){
            error(s.getClassName() + " "
                + s.getFileName() + " "
                + s.getMethodName() + " "
                + s.getLineNumber()
            );
        }
    }
}
