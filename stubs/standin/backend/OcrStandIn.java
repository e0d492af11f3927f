// Stands in for the book matcher's OCR service (WSConfig's getUploadScannedPhotoUri): a plain reader of pages set in its own dot type, no real text recognition.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Reads the text of a page photo, as the OCR service does, but only of a page set in this
 * stand-in's type: the page is a grid of {@link #COLUMNS} by {@link #LINES} character cells over
 * the whole picture, each character 5 by 7 dark dots in a cell of 6 by 9 (capitals, digits and a
 * few signs). The grid goes with the picture's size, so a page still reads after the app scales
 * and compresses the photo. {@link #page} sets such a page, as a printed page would be.
 */
public final class OcrStandIn {

    /** Character cells a line and lines a page. */
    public static final int COLUMNS = 32;
    public static final int LINES = 24;

    private static final Map<Character, String[]> TYPE = new LinkedHashMap<>();

    static {
        glyph('A', " ### ", "#   #", "#   #", "#####", "#   #", "#   #", "#   #");
        glyph('B', "#### ", "#   #", "#   #", "#### ", "#   #", "#   #", "#### ");
        glyph('C', " ### ", "#   #", "#    ", "#    ", "#    ", "#   #", " ### ");
        glyph('D', "#### ", "#   #", "#   #", "#   #", "#   #", "#   #", "#### ");
        glyph('E', "#####", "#    ", "#    ", "#### ", "#    ", "#    ", "#####");
        glyph('F', "#####", "#    ", "#    ", "#### ", "#    ", "#    ", "#    ");
        glyph('G', " ### ", "#   #", "#    ", "# ###", "#   #", "#   #", " ####");
        glyph('H', "#   #", "#   #", "#   #", "#####", "#   #", "#   #", "#   #");
        glyph('I', " ### ", "  #  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### ");
        glyph('J', "  ###", "   # ", "   # ", "   # ", "   # ", "#  # ", " ##  ");
        glyph('K', "#   #", "#  # ", "# #  ", "##   ", "# #  ", "#  # ", "#   #");
        glyph('L', "#    ", "#    ", "#    ", "#    ", "#    ", "#    ", "#####");
        glyph('M', "#   #", "## ##", "# # #", "# # #", "#   #", "#   #", "#   #");
        glyph('N', "#   #", "#   #", "##  #", "# # #", "#  ##", "#   #", "#   #");
        glyph('O', " ### ", "#   #", "#   #", "#   #", "#   #", "#   #", " ### ");
        glyph('P', "#### ", "#   #", "#   #", "#### ", "#    ", "#    ", "#    ");
        glyph('Q', " ### ", "#   #", "#   #", "#   #", "# # #", "#  # ", " ## #");
        glyph('R', "#### ", "#   #", "#   #", "#### ", "# #  ", "#  # ", "#   #");
        glyph('S', " ####", "#    ", "#    ", " ### ", "    #", "    #", "#### ");
        glyph('T', "#####", "  #  ", "  #  ", "  #  ", "  #  ", "  #  ", "  #  ");
        glyph('U', "#   #", "#   #", "#   #", "#   #", "#   #", "#   #", " ### ");
        glyph('V', "#   #", "#   #", "#   #", "#   #", "#   #", " # # ", "  #  ");
        glyph('W', "#   #", "#   #", "#   #", "# # #", "# # #", "# # #", " # # ");
        glyph('X', "#   #", "#   #", " # # ", "  #  ", " # # ", "#   #", "#   #");
        glyph('Y', "#   #", "#   #", " # # ", "  #  ", "  #  ", "  #  ", "  #  ");
        glyph('Z', "#####", "    #", "   # ", "  #  ", " #   ", "#    ", "#####");
        glyph('0', " ### ", "#   #", "#  ##", "# # #", "##  #", "#   #", " ### ");
        glyph('1', "  #  ", " ##  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### ");
        glyph('2', " ### ", "#   #", "    #", "   # ", "  #  ", " #   ", "#####");
        glyph('3', "#####", "   # ", "  #  ", "   # ", "    #", "#   #", " ### ");
        glyph('4', "   # ", "  ## ", " # # ", "#  # ", "#####", "   # ", "   # ");
        glyph('5', "#####", "#    ", "#### ", "    #", "    #", "#   #", " ### ");
        glyph('6', "  ## ", " #   ", "#    ", "#### ", "#   #", "#   #", " ### ");
        glyph('7', "#####", "    #", "   # ", "  #  ", " #   ", " #   ", " #   ");
        glyph('8', " ### ", "#   #", "#   #", " ### ", "#   #", "#   #", " ### ");
        glyph('9', " ### ", "#   #", "#   #", " ####", "    #", "   # ", " ##  ");
        glyph('.', "     ", "     ", "     ", "     ", "     ", " ##  ", " ##  ");
        glyph(',', "     ", "     ", "     ", "     ", " ##  ", "  #  ", " #   ");
        glyph('-', "     ", "     ", "     ", "#####", "     ", "     ", "     ");
        glyph(':', "     ", " ##  ", " ##  ", "     ", " ##  ", " ##  ", "     ");
    }

    private OcrStandIn() {
    }

    private static void glyph(char c, String... rows) {
        TYPE.put(c, rows);
    }

    /**
     * The text of the picture (a JPEG or PNG) as the OCR service gives it: {"textAnnotations": the
     * whole text first, then each word, each with its "boundingPoly" in the picture's pixels};
     * no annotations for a page without text, null for bytes that are no picture.
     */
    public static JsonObject read(byte[] picture) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        double cellWidth = image.getWidth() / (double) COLUMNS;
        double cellHeight = image.getHeight() / (double) LINES;
        JsonArray annotations = new JsonArray();
        StringBuilder text = new StringBuilder();
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int line = 0; line < LINES; line++) {
            StringBuilder read = new StringBuilder();
            for (int column = 0; column < COLUMNS; column++) {
                read.append(character(image, column * cellWidth, line * cellHeight, cellWidth / 6, cellHeight / 9));
            }
            String lineText = read.toString().replaceAll("\\s+$", "");
            if (lineText.trim().isEmpty()) {
                continue;
            }
            text.append(text.length() == 0 ? "" : "\n").append(lineText.trim());
            for (int start = 0; start < lineText.length(); ) {
                int end = lineText.indexOf(' ', start);
                end = end < 0 ? lineText.length() : end;
                if (end > start) {
                    int left = (int) (start * cellWidth), top = (int) (line * cellHeight);
                    int right = (int) (end * cellWidth), bottom = (int) ((line + 1) * cellHeight);
                    annotations.add(annotation(lineText.substring(start, end), left, top, right, bottom));
                    box = new int[]{Math.min(box[0], left), Math.min(box[1], top), Math.max(box[2], right), Math.max(box[3], bottom)};
                }
                start = end + 1;
            }
        }
        JsonArray all = new JsonArray();
        if (text.length() > 0) {
            all.add(annotation(text.toString(), box[0], box[1], box[2], box[3]));
        }
        all.addAll(annotations);
        JsonObject responses = new JsonObject();
        responses.add("textAnnotations", all);
        return responses;
    }

    /** The character of the cell: the type's glyph with the fewest dots unlike the cell's, or a space. */
    private static char character(BufferedImage image, double left, double top, double dotWidth, double dotHeight) {
        boolean[] dots = new boolean[35];
        int inked = 0;
        for (int i = 0; i < 35; i++) {
            int x = (int) (left + (i % 5 + 0.5) * dotWidth);
            int y = (int) (top + (i / 5 + 0.5) * dotHeight);
            int rgb = image.getRGB(Math.min(x, image.getWidth() - 1), Math.min(y, image.getHeight() - 1));
            int luminance = ((rgb >> 16 & 0xff) * 3 + (rgb >> 8 & 0xff) * 6 + (rgb & 0xff)) / 10;
            dots[i] = luminance < 128;
            inked += dots[i] ? 1 : 0;
        }
        if (inked == 0) {
            return ' ';
        }
        char best = ' ';
        int fewest = Integer.MAX_VALUE;
        for (Map.Entry<Character, String[]> glyph : TYPE.entrySet()) {
            int unlike = 0;
            for (int i = 0; i < 35; i++) {
                unlike += (glyph.getValue()[i / 5].charAt(i % 5) == '#') != dots[i] ? 1 : 0;
            }
            if (unlike < fewest) {
                fewest = unlike;
                best = glyph.getKey();
            }
        }
        return best;
    }

    private static JsonObject annotation(String description, int left, int top, int right, int bottom) {
        JsonArray vertices = new JsonArray();
        int[][] corners = {{left, top}, {right, top}, {right, bottom}, {left, bottom}};
        for (int[] corner : corners) {
            JsonObject vertex = new JsonObject();
            vertex.addProperty("x", corner[0]);
            vertex.addProperty("y", corner[1]);
            vertices.add(vertex);
        }
        JsonObject poly = new JsonObject();
        poly.add("vertices", vertices);
        JsonObject annotation = new JsonObject();
        annotation.addProperty("description", description);
        annotation.add("boundingPoly", poly);
        return annotation;
    }

    /**
     * A page (PNG, 960 by 1440 pixels) with the text set in this type: upper case, words wrapped at
     * {@link #COLUMNS} characters, at most {@link #LINES} lines; what the type lacks is left blank.
     */
    public static byte[] page(String text) {
        int width = 960, height = 1440;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paper = image.createGraphics();
        paper.setColor(java.awt.Color.WHITE);
        paper.fillRect(0, 0, width, height);
        paper.setColor(java.awt.Color.BLACK);
        double cellWidth = width / (double) COLUMNS, cellHeight = height / (double) LINES;
        int line = 0, column = 0;
        for (String word : text.toUpperCase(Locale.US).trim().split("\\s+")) {
            if (column > 0 && column + word.length() > COLUMNS) {
                line++;
                column = 0;
            }
            for (char c : word.toCharArray()) {
                String[] glyph = TYPE.get(c);
                for (int i = 0; glyph != null && line < LINES && column < COLUMNS && i < 35; i++) {
                    if (glyph[i / 5].charAt(i % 5) == '#') {
                        paper.fillRect((int) (column * cellWidth + i % 5 * cellWidth / 6), (int) (line * cellHeight + i / 5 * cellHeight / 9),
                                (int) Math.ceil(cellWidth / 6), (int) Math.ceil(cellHeight / 9));
                    }
                }
                column++;
            }
            column++;
        }
        paper.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
