package app.download;

/*
Candidate resolution values and the currently selected height and width.
*/
public final class ResolutionValues {

     public static int[] resolutions = {480,720,1080,854,1280,1920};
     /**
      * Both start at 0, which is not among the candidates above.
      */
     public static int selectedHeight = 0;
     public static int selectedWidth = 0;
}
