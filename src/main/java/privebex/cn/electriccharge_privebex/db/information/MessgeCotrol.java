/*
 * Holds four string values behind plain getters and setters with no defaults. Each stays null
 * until its setter runs, and the class does nothing with the values itself.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class MessgeCotrol {
    private String addstake;
    private String notesystem;
    private String wininfo;
    private String noteservice;

    public String getNoteservice() {
        return noteservice;
    }

    public void setNoteservice(String noteservice) {
        this.noteservice = noteservice;
    }

    public String getWininfo() {
        return wininfo;
    }

    public void setWininfo(String wininfo) {
        this.wininfo = wininfo;
    }

    public String getAddstake() {
        return addstake;
    }

    public void setAddstake(String addstake) {
        this.addstake = addstake;
    }

    public String getNotesystem() {
        return notesystem;
    }

    public void setNotesystem(String notesystem) {
        this.notesystem = notesystem;
    }


}
