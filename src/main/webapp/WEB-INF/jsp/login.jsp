<html><head><title>Sign in</title></head><body>
<%@ include file="header.jspf" %>
<h2>Sign in</h2>
<c:if test="${param.mode == 'error'}"><p>The e-mail or the password is wrong.</p></c:if>
<form:form commandName="command">
<table>
<tr><td>E-mail</td><td><form:input path="userid"/></td></tr>
<tr><td>Password</td><td><form:password path="password"/></td></tr>
</table>
<input type="submit" value="Sign in"/>
</form:form>
</body></html>
