package com.mirato.examengine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.Enumeration;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Custom class loader that loads and decrypts classes stored in the "eclass" format
 * inside ./bin/examengine.jar, falling back to the default lookup otherwise.
 *
 */
final class EClassLoader extends ClassLoader {

    Key ekey = getEKey();
    
	public EClassLoader() {
		
	}
    
    /**
     * Loads a class
     */
    @Override	
    public Class findClass(String name) throws ClassNotFoundException {
    	byte[] b = null;
    	Class c = null;
    	try {

            b = loadClassBytes(name);
            
        } catch (IOException e) {
        	throw new ClassNotFoundException(name);
        }

        // a missing or undecryptable class leaves b null; the failure is swallowed here
        try {
        	c = defineClass(name, b, 0, b.length);
        } catch (Exception e) {
        
        }
        
        if (c == null) {
        	c = super.findClass(name);
        	if (c == null) throw new ClassNotFoundException(name);
        }
        return c;
    }

   /**
     * Decrypts a class in "eclass" format, returns the byte array of correpsonding .class file
     *     Otherwise, returns null.
     */
    private byte[] loadClassBytes(String name) throws IOException {

        byte[] classBytes = null;

        String eclass_name = name.replace('.', '/') + ".eclass";
        JarFile exam_jar = new JarFile("./bin/examengine.jar");
        ZipEntry eclass = exam_jar.getEntry(eclass_name);

        if (eclass != null) {

            try {

                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, ekey);
                CipherInputStream decClass = new CipherInputStream(exam_jar.getInputStream(exam_jar.getEntry(eclass_name)), cipher);
		ByteArrayOutputStream bClass = new ByteArrayOutputStream();
		int newByte;
		while ((newByte = decClass.read()) != -1) {
		  bClass.write(newByte);
		}
		decClass.close();
		classBytes = bClass.toByteArray(); 
	    } 
            catch (Exception e) {
		e.printStackTrace();
            } 
        }

        return classBytes;
    }
			
   /**
	 * Loads and returns the symmetric key stored in ./exams/exam.exj.set, or null if it cannot be read
	 */
	private static Key getEKey() {
		
        File folder = new File("./exams");
        folder.listFiles();
        Key key = null;
        ObjectInputStream ois;
        try {
          ois = new ObjectInputStream(new FileInputStream("./exams/exam.exj.set"));

          key = (Key) ois.readObject();
        } catch (Exception e) { }
        
        return key;
        
    }

    /*
     * Decrypts every .eclass entry of ./bin/examengine.jar into a .class file
     */
   public static void main(String[] args) throws Exception {
       JarFile exam_jar = new JarFile("./bin/examengine.jar");
       Cipher cipher = Cipher.getInstance("AES");
       cipher.init(Cipher.DECRYPT_MODE, getEKey());
       for (Enumeration e = exam_jar.entries(); e.hasMoreElements();) {
           ZipEntry ze = (ZipEntry)e.nextElement();
           if (ze.getName().endsWith(".eclass")) {
               CipherInputStream decClass = new CipherInputStream(exam_jar.getInputStream(ze), cipher);
               FileOutputStream fos = new FileOutputStream(ze.getName().substring(0,ze.getName().length()-6) + "class");
               int newByte;
 	       while ((newByte = decClass.read()) != -1) {
	           fos.write(newByte);
	       }
	       decClass.close();
               fos.close();
           }
       }
   }
}
