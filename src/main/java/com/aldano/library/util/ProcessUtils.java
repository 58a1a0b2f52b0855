package com.aldano.library.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 进程和服务管理工具类
 * <p>
 * 提供进程和服务状态检测、字符串权重计算、Root 检测、Shell 命令执行等功能
 * </p>
 *
 * <p>核心功能：</p>
 * <ul>
 *   <li>获取全角/半角混合字符串权重</li>
 *   <li>根据 PID 获取进程名</li>
 *   <li>检测设备是否被 Root</li>
 *   <li>执行 Shell 命令</li>
 *   <li>判断进程是否运行</li>
 *   <li>判断服务是否运行</li>
 * </ul>
 *
 * <p>使用示例：</p>
 * <pre>
 * // 检测进程是否运行
 * if (ProcessUtils.isProcessRunning(context, "android.process.acore")) {
 *       // 进程运行中
 * }
 *
 * // 检测服务是否运行
 * if (ProcessUtils.isServiceRunning(context, "com.example.MyService")) {
 *       // 服务运行中
 * }
 *
 * // 获取进程名
 * String processName = ProcessUtils.getProcessName(context, pid);
 *
 * // 检测设备是否 Root
 * boolean isRooted = ProcessUtils.isDeviceRooted();
 *
 * // 执行 Shell 命令
 * ArrayList<String> results = ProcessUtils.execCommands("/system/bin/sh",
 *      commands);
 * </pre>
 */
public class ProcessUtils {

	/**
	 * 获取 String 类型的全半角混合权重
	 * <p>
	 * 全角字符计 1，半角字符两个计 1（向上取整）
	 * </p>
	 * 
	 * @param content 待计算的字符串内容
	 * @return 字符串的总权重值，空字符串返回 0
	 */
	public static int getStringWeight(String content) {
		
		if (StringUtils.isNullOrEmpty(content)) {
			return 0;
		}
		
		int hankuNum = 0;
		int quanjiaoNum = 0;
		for (int i = 0; i < content.length(); i++) {
			String temp = String.valueOf(content.charAt(i));
			if (temp.getBytes().length < 2) {
				hankuNum++;
			} else {
				quanjiaoNum++;
			}
		}
		hankuNum++;
		return quanjiaoNum + hankuNum / 2;

	}

	/**
	 * 根据进程 ID 获取进程名称
	 * 
	 * @param context 应用上下文
	 * @param pid 进程 ID
	 * @return 进程名称
	 */
	public static String getProcessName(Context context, int pid){
		
		String processName = "";
		try{
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> pidlist = am.getRunningAppProcesses();
			for(ActivityManager.RunningAppProcessInfo info : pidlist) {
				if (info.pid == pid) {
					processName = info.processName;
					break;
				}
			}
		}catch (Exception e){
			
		}
		return processName;
		
	}
	
	/**
	 * 检测设备是否被 Root
	 * 
	 * @return true-已 Root，false-未 Root
	 */
	public static boolean isDeviceRooted() {
	       
		String s = System.getenv("PATH");
	    String[] path = s.split(":");
	    ArrayList<String> dirs = new ArrayList<String>();
	    for (int i = 0; i < path.length; i++) {
	        dirs.add("ls -l " + path[i] + "/su");            
	    }
	    ArrayList<String> results = execCommands("/system/bin/sh",dirs);
	    String result = "";
	    for (int i = 0; i < results.size(); i++) {
	        result += results.get(i);
	        
	    }
	    return result.contains("-rwsr-sr-x root     root");

	}
	
	/**
	 * 判断指定进程是否正在运行
	 * <p>
	 * 通过进程名称精确匹配
	 * </p>
	 * 
	 * @param context 应用上下文
	 * @param processName 进程名称
	 * @return true-进程正在运行，false-进程未运行
	 */
	public static boolean isProcessRunning(Context context, String processName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (android.app.ActivityManager.RunningAppProcessInfo info : lists) {  
            if (info.processName.equals(processName)) {  
                isRunning = true;  
                break;  
            }
        } 
        return isRunning;
}
	
	/**
	 * 判断指定服务是否正在运行
	 * <p>
	 * 通过服务类的完整包名匹配
	 * </p>
	 * 
	 * @param context 应用上下文
	 * @param className 服务类的完整包名
	 * @return true-服务正在运行，false-服务未运行
	 */
	public static boolean isServiceRunning(Context context, String className) {  
	    boolean isRunning = false;  
	    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(1000);  
	    if (!(serviceList.size()>0)) {  
	        return false;  
	    }  
	    for (int i=0; i<serviceList.size(); i++) {  
	        if (serviceList.get(i).service.getClassName().equals(className) == true) {
	            isRunning = true;  
	            break;  
	        }
	    }
	    return isRunning;  
	}  
	
	/**
	 * 执行 Shell 命令
	 * 
	 * @param command Shell 路径（如 /system/bin/sh）
	 * @param cmds 命令列表
	 * @return 命令执行结果列表
	 */
	public static ArrayList<String> execCommands(String command, ArrayList<String> cmds) {  
        Process process = null;  
        BufferedOutputStream out = null;  
        BufferedReader in = null;  
        ArrayList<String> results = new ArrayList<String>();   
  
        try {  
            process = Runtime.getRuntime().exec(command);
            out = new BufferedOutputStream(process.getOutputStream());  
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));  
  
            for (String cmd : cmds) {  
                out.write((cmd + " 2>&1\n").getBytes());  
            }
  
            out.write("exit\n".getBytes());  
            out.flush(); 
            String result = "";
  
            while ((result = in.readLine()) != null) {  
                results.add(result);  
            }
  
            process.waitFor();  
  
        } catch (IOException e) {  
            e.printStackTrace();  
        } catch (InterruptedException e) {  
            e.printStackTrace();  
            Thread.currentThread().interrupt();  
        } finally {  
            if (process != null)  
                process.destroy();  
        }  
  
        return results;  
    } 
}
